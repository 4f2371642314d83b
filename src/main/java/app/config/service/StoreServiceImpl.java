/*
 * Empty StoreService implementation that StoreServiceProvider.newInstance creates.
 */
package app.config.service;

public class StoreServiceImpl implements StoreService {


}
