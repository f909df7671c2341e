/*
 * Builds the one shared EndpointConfig when the class loads: a static block fills a builder with
 * the device-register, alert-check, two log-upload, log-settings and A/B-test URLs, then freezes
 * them into the public endpoints field.
 */
package app.endpoints;

public final class DefaultEndpoints {

    public static final EndpointConfig endpoints;

    static {
        EndpointConfig.EndpointConfigBuilder b = new EndpointConfig.EndpointConfigBuilder();
        b.registerUrl    = "https://toblog.ctobsnssdk.com/service/2/device_register_only/";
        b.alertCheckUrl  = "https://toblog.ctobsnssdk.com/service/2/app_alert_check/";
        b.logUrls        = new String[] {
                "https://toblog.ctobsnssdk.com/service/2/app_log/",
                "https://tobapplog.ctobsnssdk.com/service/2/app_log/"
        };
        b.logSettingsUrl = "https://toblog.ctobsnssdk.com/service/2/log_settings/";
        b.abTestUrl      = "https://toblog.ctobsnssdk.com/service/2/abtest_config/";
        endpoints        = new EndpointConfig(b);
    }
}
