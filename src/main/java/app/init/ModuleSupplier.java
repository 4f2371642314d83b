/*
 * Supplier of a collection of InitModule objects; it adds no members of its own.
 */
package app.init;

import com.velbeno.utility.function.Supplier;

import java.util.Collection;

public interface ModuleSupplier extends Supplier<Collection<InitModule>> {

}
