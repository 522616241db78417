/*
 * Holds shared string keys, fixed addresses and the mutable server base address `Service`.
 * `setUpEnvironment` rewrites that address and then rebuilds the shared API client through
 * `ServiceRetrofit`.
 */
package vn.com.cyretro.amisrecuitment.service;

public class MisaService {
    private static final boolean IS_RELEASE = true;
    public static final String RELEASE_DOMAIN = "https://recruit-app.example";


    public static String Service = RELEASE_DOMAIN;


    public static final String USER_INFO = "USER_INFO";

    public static final String PERMISSION = "PERMISSION";

    public static final String API_RECRUITMENT = "API_RECRUITMENT";

    public static final String LOGIN = "LOGIN";

    public static final String LINK_FORGOT_PASSWORD = "https://identity.example/account/forgotpassword?returnUrl=%2Fconnect&username=";

    public static void setUpEnvironment(String environmentName) {
        Service = "https://" + environmentName;
        ServiceRetrofit.resetInstance();
    }
}
