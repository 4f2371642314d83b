/*
 * Empty interface that ApiServiceProvider passes to RetrofitManager as the service type.
 */
package app.api.provider;

public interface ApiService {

}
