/*
 * Attaches itself to an item view as that view's tag and caches subview lookups by id in a
 * SparseArray, so repeated getView calls for the same id skip findViewById.
 */
package app.widget.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    public final View itemView;
    public final int viewId;
    // cache subviews indexed by ids
    public final SparseArray<View> views;

    public int position = -1;

    public ViewHolder(View itemView) {
        this(itemView, -1);
    }

    public ViewHolder(View itemView, int viewId) {
        this.itemView = itemView;
        this.viewId = viewId;
        this.views =  new SparseArray<View>();
        this.itemView.setTag(this);
    }
    /**
     * 根据viewId获取view，查找结果会被缓存
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null result from findViewById is stored too, but get returns null for it again, so a
        // missing view is searched for on every call.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    @Deprecated
    public static ViewHolder getHolder(View listitem){

        // The cast throws ClassCastException if the view's tag holds some other kind of object.
        ViewHolder tag = (ViewHolder) listitem.getTag();

        if(tag == null){
            tag = new ViewHolder(listitem);
            listitem.setTag(tag);
        }

        return tag;
    }

}
