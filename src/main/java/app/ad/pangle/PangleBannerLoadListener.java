/*
 * Handles the outcome of a native express ad request for one banner. Errors go straight to the
 * banner as a load failure. On success it takes the first ad, wires its render, show, click and
 * dislike events to the banner's callbacks, starts rendering, gives the banner a fresh FrameLayout
 * container and reports success, with a price when client bidding is on.
 */
package app.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melnelia.bankenglish.ad.pangle.PangleCustomerBanner;
import ads.AdLog;

import java.util.List;
import java.util.Map;

public final class PangleBannerLoadListener implements TTAdNative.NativeExpressAdListener
{
	public final PangleCustomerBanner banner;
	public final Context              context;
	
	public PangleBannerLoadListener(PangleCustomerBanner banner, Context context)
	{
		this.banner = banner;
		this.context = context;
	}
	
	@Override
	public void onError(int i, String s)
	{
		// The ad network's error code and message are passed through unchanged.
		banner.callLoadFail(new GMCustomAdError(i, s));
	}
	
	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> list)
	{
		// Only the first ad in the list is used.
		TTNativeExpressAd mTTAd = list.get(0);
		mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener()
		{
			@Override
			public void onAdDismiss()
			{
			
			}
			
			@Override
			public void onRenderSuccess(View view, float v, float v1)
			{
				// The view is added to whatever bannerView holds when rendering finishes, and
				// skipped if that is not a FrameLayout.
				if(banner.bannerView instanceof FrameLayout)
				{
					// Detach the rendered view from any previous parent before adding it
					if(view != null)
					{
						ViewParent parent = view.getParent();
						if(parent instanceof ViewGroup)
						{
							((ViewGroup) parent).removeView(view);
						}
					}
					((FrameLayout) banner.bannerView).addView(view, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
			
			@Override
			public void onAdShow(View view, int i)
			{
				banner.callBannerAdShow();
			}
			
			@Override
			public void onRenderFail(View view, String s, int i)
			{
			
			}
			
			@Override
			public void onAdClicked(View view, int i)
			{
				banner.callBannerAdClicked();
			}
		});
		// The context must be an Activity here, or the cast throws ClassCastException.
		mTTAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback()
		{
			@Override
			public void onSelected(int i, String s, boolean b)
			{
				// Any dislike reason the user picks is reported as the banner closing.
				banner.callBannerAdClosed();
			}
			
			@Override
			public void onCancel()
			{
			}
			
			@Override
			public void onShow()
			{
			}
		});
		mTTAd.render();
		// This replaces bannerView after render() has already been called.
		banner.bannerView = new FrameLayout(context);
		if(banner.isClientBidding())
		{
			final Map<String, Object> mediaExtraInfo = mTTAd.getMediaExtraInfo();
			// The bid price is read from the "price" entry, and falls back to 0 when there is no
			// extra-info map.
			double price = mediaExtraInfo != null ? AdLog.toDouble(mediaExtraInfo.get("price")) : 0;
			banner.callLoadSuccess(price);
		} else
		{
			banner.callLoadSuccess();
		}
	}
}
