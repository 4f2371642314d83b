/*
 * Renders a dialog's body from a flex template. On bind, the presenter parses the JSON template
 * content in dialogInfo with Gson and bundles it with the event handler and the screen size. It
 * then looks up the template node by id through the loader and builds a Litho component, which it
 * adds to the root layout found in doBindView. When there is no context, no template or a build
 * error, it dismisses the dialog instead. It also answers injection lookups, handing out a new
 * AuthorRankPagerAdapter for the "injector" tag.
 */
package com.braderia.plugin.kwaiui.presenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.fragment.app.KwaiDialogFragment;

import com.facebook.litho.Component;
import com.facebook.litho.LithoView;
import com.google.gson.Gson;
import com.kuaishou.flex.LithoBuildTool;
import com.kuaishou.flex.template.TemplateNode;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.kwaitoken.model.FlexTemplateDialogInfo;
import com.velbeno.utility.ViewUtil;
import com.braderia.plugin.kwaiui.dialog.KwaiTokenDialog;
import com.braderia.plugin.kwaiui.flex.IFlexEventHandler;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.res.drawable.kwaiui.handler.ShareItem;
import app.res.drawable.kwaiui.handler.AuthorRankPagerAdapter;
import app.res.drawable.kwaiui.view.ViewFinder;
import app.res.drawable.kwaiui.template.TemplateLoader;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class KwaiFlexTemplateDialogPresenter extends PresenterV2
        implements CaptureListener, BindingCallback {
    /**
     * The dialog being shown; it is set to null after dismissal, so a second dismissDialog call
     * does nothing.
     */
    public KwaiTokenDialog dialog;
    @NonNull
    public final TemplateLoader loader;

    @Keep
    public IFlexEventHandler eventHandler = new ShareItem(this);

    /**
     * Must be set before onBind, because renderTemplate reads its template JSON and its template
     * id.
     */
    public FlexTemplateDialogInfo dialogInfo;
    public LinearLayout rootLayout;

    public KwaiFlexTemplateDialogPresenter(@NonNull TemplateLoader loader) {
        this.loader = loader;
    }

    /**
     * dismissAllowingStateLoss lets the dismissal go through even after the host's state has been
     * saved.
     */
    public final void dismissDialog() {
        KwaiDialogFragment dialog = this.dialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            this.dialog = null;
        }
    }

    /**
     * Builds the template parameters: "flexContent" holds the parsed content map, "flexHandler"
     * holds the event handler, and "flexParams" holds screenHeight and screenWidth.
     */
    public final void renderTemplate() {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<Object, Object> contentMap = new Gson().fromJson(dialogInfo.mFlexTemplateContent, Map.class);
        paramsMap.put("flexContent", contentMap);
        paramsMap.put("flexHandler", eventHandler);
        Map<String, Object> screenMap = new HashMap<>();
        screenMap.put("screenHeight", ViewUtil.getScreenHeight(getContext()));
        screenMap.put("screenWidth", ViewUtil.getScreenWidth(getContext()));
        paramsMap.put("flexParams", screenMap);

        TemplateNode node = loader.getTemplate(dialogInfo.mFlexTemplateId);
        // An unknown template id leaves nothing to show, so the dialog is closed rather than left
        // empty.
        if (node == null) {
            dismissDialog();
        } else {
            try {
                Component component = LithoBuildTool.build(getContext(), node, paramsMap)
                        .getComponent().build();
                LithoView lithoView = LithoView.create(getContext(), component);
                rootLayout.addView(lithoView);
            } catch (Throwable e) {
                e.printStackTrace();
                dismissDialog();
            }

        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // The cast requires the view with this id to be a LinearLayout; renderTemplate adds the
        // LithoView to it, so this must run before onBind.
        rootLayout = (LinearLayout) ViewFinder.findView(rootView, app.resources.ids.ViewIds.root_view);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // A null tag would throw here.
        if (tag.equals("injector")) {
            return new AuthorRankPagerAdapter();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Every call returns a new map, and the "injector" tag gets a new adapter each time.
        Map<Class, Object> map = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            map.put(KwaiFlexTemplateDialogPresenter.class, new AuthorRankPagerAdapter());
        } else {
            map.put(KwaiFlexTemplateDialogPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Building the screen size and the Litho view both need a context, so without one the
        // dialog is dismissed.
        if (getContext() != null) {
            renderTemplate();
        } else {
            dismissDialog();
        }
    }

}
