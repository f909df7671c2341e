/*
 * Click handler set on each VIP product row's price block.
 */
package com.melnelia.bankenglish.ui.open_vip;

import android.view.View;

public final class PriceClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

    }
}
