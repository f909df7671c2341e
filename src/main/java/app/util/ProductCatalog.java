package app.util;

import java.util.List;
import java.util.Vector;

import app.vip.VipConfig;

/**
 * Rows of the VIP screen: one row per VIP feature, with its name and icon from VipConfig's
 * tables.
 */
public final class ProductCatalog {
    public List<VipConfig> items = new Vector<>();

    /**
     * The argument is not used.
     */
    public ProductCatalog(int unused) {
        VipConfig table = new VipConfig();
        // The row count comes from featureNames[0]. iconNames[0] must be at least as long, or the
        // loop throws.
        for (int i = 0; i < table.featureNames[0].length; i++) {
            VipConfig item = new VipConfig();
            item.nickname = table.featureNames[0][i];
            item.token = table.iconNames[0][i];
            items.add(item);
        }
    }
}
