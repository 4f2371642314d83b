/*
 * Supplies the Retrofit config and the service interface class that PassportRetrofitManager builds
 * its client from.
 */
package com.velbeno.passport.retrofit;

import com.velbeno.retrofit.passport.RetrofitPassportConfig;

public interface PassportRetrofitInitConfig {

    RetrofitPassportConfig getRetrofitConfig();

    Class<? extends PassportApiRetrofitService> getPassportApiRetrofitService();
}
