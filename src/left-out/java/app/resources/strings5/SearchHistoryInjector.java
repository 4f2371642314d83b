/*
 * Fills a HistoryItemPresenter's fields from a context object through InjectHelper, and clears
 * them again on reset. allNames and allTypes list the keys it reads: three string names and the
 * SearchHistoryData class, each set built on first request. A fragment, page list or data entry
 * that is present but null fails at once with IllegalArgumentException; an absent key leaves its
 * field untouched.
 */
package app.resources.strings5;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.BaseFragmentInterface;
import com.velbeno.gifshow.widget.search.SearchHistoryData;

import java.util.HashSet;
import java.util.Set;

public final class SearchHistoryInjector implements Injector<BaseSearchHistoryAdapter.HistoryItemPresenter> {

    public Set<String> names;

    public Set<Class> types;

    @Override
    public final Set<String> allNames() {
        // Built on the first call; later calls return the same set.
        if (this.names == null) {
            initNames();
        }
        return this.names;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.types == null) {
            initTypes();
        }
        return this.types;
    }

    @Override
    public final void inject(BaseSearchHistoryAdapter.HistoryItemPresenter instance, Object obj) {
        // Each key is optional, and only keys present in obj overwrite a field.
        if (InjectHelper.contains(obj, "FRAGMENT")) {
            BaseFragmentInterface fragment = (BaseFragmentInterface) InjectHelper.get(obj, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            instance.fragment = fragment;
        }

        if (InjectHelper.contains(obj, "DETAIL_PAGE_LIST")) {
            PageList list = (PageList) InjectHelper.get(obj, "DETAIL_PAGE_LIST");
            if (list == null) {
                throw new IllegalArgumentException("mPageList 不能为空");
            }
            instance.pageList = list;
        }

        // This entry is looked up by class rather than by name, matching the type set.
        if (InjectHelper.contains(obj, SearchHistoryData.class)) {
            SearchHistoryData data = InjectHelper.get(obj, SearchHistoryData.class);
            if (data == null) {
                throw new IllegalArgumentException("mSearchHistoryData 不能为空");
            }
            instance.data = data;
        }

        if (InjectHelper.contains(obj, "ADAPTER_POSITION")) {
            // Unlike the other fields, a position that is present but null is stored without a
            // check.
            instance.position = (ValueProvider<Integer>) InjectHelper.get(obj, "ADAPTER_POSITION", ValueProvider.class);
        }

    }

    public final void initNames() {
        this.names = new HashSet();
        this.names.add("FRAGMENT");
        this.names.add("DETAIL_PAGE_LIST");
        this.names.add("ADAPTER_POSITION");
    }

    public final void initTypes() {
        this.types = new HashSet();
        this.types.add(SearchHistoryData.class);
    }

    @Override
    public final void reset(BaseSearchHistoryAdapter.HistoryItemPresenter instance) {
        instance.fragment = null;
        instance.pageList = null;
        instance.data = null;
        instance.position = null;
    }
}
