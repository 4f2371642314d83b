/*
 * Fills a hot-word presenter's position and word from an injection source, the position by the
 * name ADAPTER_POSITION and the word by its String type. allNames and allTypes report those keys
 * from sets built on first use, and reset restores the fields to 0 and null.
 */
package app.editor.listener;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class WordHolderInjector implements Injector<HotWordAdapter.HotWordPresenter> {
    public Set<String> names;
    public Set<Class> types;

    @Override
    public final void inject(HotWordAdapter.HotWordPresenter target, Object source) {
        // A key missing from the source leaves its field unchanged, but a key present with a null
        // value throws IllegalArgumentException.
        if (InjectHelper.has(source, "ADAPTER_POSITION")) {
            Integer v = (Integer) InjectHelper.get(source, "ADAPTER_POSITION");
            if (v == null) {
                throw new IllegalArgumentException("mViewAdapterPosition 不能为空");
            }
            target.position = v;
        }

        if (InjectHelper.has(source, String.class)) {
            String v = InjectHelper.get(source, String.class);
            if (v == null) {
                throw new IllegalArgumentException("mWordText 不能为空");
            }
            target.word = v;
        }
    }

    @Override
    public final Set<String> allNames() {
        // Built on the first call; later calls return the same set.
        if (names == null) {
            initNames();
        }
        return names;
    }

    public final void initNames() {
        names = new HashSet<>();
        names.add("ADAPTER_POSITION");
    }

    @Override
    public final Set<Class> allTypes() {
        if (types == null) {
            initTypes();
        }
        return types;
    }

    public final void initTypes() {
        types = new HashSet<>();
        types.add(String.class);
    }

    @Override
    public final void reset(HotWordAdapter.HotWordPresenter target) {
        target.position = 0;
        target.word = null;
    }
}
