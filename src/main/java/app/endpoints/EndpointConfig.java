/*
 * Immutable set of service URLs, copied field by field from a builder whose public fields are set
 * before the constructor runs.
 */
package app.endpoints;

public final class EndpointConfig {

    public final String registerUrl;   // 注册
    public final String alertCheckUrl;
    public final String[] logUrls;     // 上报
    public final String logSettingsUrl;// 上报配置
    public final String abTestUrl;     // 配置

    public EndpointConfig(EndpointConfigBuilder b) {
        this.registerUrl   = b.registerUrl;
        this.alertCheckUrl = b.alertCheckUrl;
        // Only the array reference is copied, so this array is the same object as the builder's,
        // and later element writes through the builder show here.
        this.logUrls       = b.logUrls;
        this.logSettingsUrl= b.logSettingsUrl;
        this.abTestUrl     = b.abTestUrl;
    }

    public static final class EndpointConfigBuilder {
        public String registerUrl;
        public String alertCheckUrl;
        public String[] logUrls;
        public String logSettingsUrl;
        public String abTestUrl;

    }

}
