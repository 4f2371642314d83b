package com.velbeno.gifshow.init;

import com.velbeno.utility.function.Supplier;

import java.util.Collection;

/**
 * 延迟构造InitModule
 */
public interface InitConfigSupplier extends Supplier<Collection<InitModule>> {

}
