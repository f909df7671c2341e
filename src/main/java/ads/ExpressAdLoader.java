package ads;

/**
 * Banner provider the detail screens pick instead of ExpressBannerAd when config 1032 is "1"
 * (CommonConfigManager.isMode1032()). The second ad network behind it is not part of this build,
 * so it requests the same template banner through ExpressBannerAd.showBanner.
 */
public final class ExpressAdLoader extends ExpressBannerAd {
}
