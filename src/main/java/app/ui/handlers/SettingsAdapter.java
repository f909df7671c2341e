/*
 * Binds the settings menu list to a RecyclerView. Each MenuConfig row gets a title, an icon found
 * by its key, and a divider hidden on the last visible row. Rows marked selected get a
 * "CloseIndexMenu" switch in place of the chevron. The switch is shown checked only for VIP users
 * whose saved value is "1", and flipping it writes the config through
 * CloseIndexMenuSwitchListener. Row clicks go to the OnItemClickListener set by
 * setOnItemClickListener, which must be set before any row is tapped.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.PassageRepository;
import app.listener.OnItemClickListener;
import app.pay.PayManager;
import app.util.ImageLoader;
import app.util.MenuConfig;
import com.melnelia.bankenglish.MainApplication;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;

import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * The rows to show. It may be null, and getItemCount then reports 0.
     */
    public List<MenuConfig> items;
    /**
     * Context for icon lookup and loading. It is filled from MainApplication on the first bind if
     * still null, then reused.
     */
    public Context context;

    /**
     * The number of rows counted as visible. The row at visibleCount - 1 loses its bottom divider.
     * It is separate from items.size().
     */
    public int visibleCount;
    /**
     * Called with the adapter position when a row is clicked. It is read at click time, not copied
     * at bind.
     */
    public OnItemClickListener itemClickListener;

    public static final class SettingsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView badge;
        public ImageView chevron;
        public ViewGroup itemRow;
        public ViewGroup bottomRow;
        public Switch checkSwitch;

        /**
         * Holds the views of one layout_setting_item row, looked up once so binds don't search
         * again.
         */
        public SettingsViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            badge = itemView.findViewById(R.id.badge);
            chevron = itemView.findViewById(R.id.chevron);
            itemRow = itemView.findViewById(R.id.itemRow);
            bottomRow = itemView.findViewById(R.id.bottomRow);
            checkSwitch = itemView.findViewById(R.id.close_index_menu_switch);
        }
    }

    public SettingsAdapter(List<MenuConfig> items) {
        super();
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.layout_setting_item, parent, false);
        SettingsViewHolder holder = new SettingsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SettingsViewHolder.
        SettingsViewHolder viewHolder = (SettingsViewHolder)holder;

        MenuConfig item = items.get(position);

        viewHolder.title.setText(item.title);

        // The fallback runs only on the first bind. After that the stored context is reused.
        if(null == context) {
            context = MainApplication.getContext();
        }

        // The icon is found from the item's key, not its title, so renaming a title keeps its
        // icon.
        String menuIcon = PassageRepository.findDrawableUri(context, item.key);
        ImageLoader.loadImage(context, viewHolder.icon, menuIcon);

        // With visibleCount 3, the row at position 2 hides bottomRow and rows 0 and 1 show it.
        // With visibleCount 0, no row hides it.
        viewHolder.bottomRow.setVisibility(position == visibleCount - 1 ? View.GONE : View.VISIBLE);

        // 处理点击事件
        viewHolder.itemRow.setOnClickListener(new AdapterItemClickListener(SettingsAdapter.this, viewHolder));

        // close switch
        if(item.selected) {
            viewHolder.checkSwitch.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkSwitch.setVisibility(View.GONE);
        }

        // Non-VIP users always see the switch off, whatever is saved. getPref must return a
        // non-null value for VIP users.
        boolean closeIndex = false;
        if(PayManager.InstanceHolder.instance.isVip()) {
            CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
            String value = config.getPref("CloseIndexMenu");
            closeIndex = value.equalsIgnoreCase("1");
        }
        // setChecked doesn't fire the OnClickListener, so binding never writes the config back.
        // Only a real tap does.
        viewHolder.checkSwitch.setChecked(closeIndex);

        // Switch rows hide the chevron and other rows show it, so a row never shows both.
        if(item.selected) {
            viewHolder.chevron.setVisibility(View.GONE);
        } else {
            viewHolder.chevron.setVisibility(View.VISIBLE);
        }
        viewHolder.checkSwitch.setOnClickListener(new CloseIndexMenuSwitchListener(viewHolder));

        // The badge is hidden on every row.
        viewHolder.badge.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows instead of throwing.
        return null==items ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
