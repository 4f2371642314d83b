/*
 * Shows a dialog whose layout and presenter are picked from the show type of a BaseDialogInfo read
 * from the fragment arguments. The presenter is bound with this fragment as its DialogCallback, so
 * button and link clicks come back here. Each click with a URL first goes through handleTargetUrl,
 * which reports the URL to the service register and dismisses, and is then passed on to callback
 * or flexEventHandler. Cancel and close only dismiss before passing the event on.
 */
package com.braderia.plugin.kwaiui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.kwaitoken.model.BaseDialogInfo;
import com.velbeno.plugin.kwaitoken.service.IServiceRegister;
import com.velbeno.utility.ViewUtil;
import com.braderia.plugin.kwaiui.flex.IFlexEventHandler;
import com.braderia.plugin.kwaiui.presenter.KwaiFlexTemplateDialogPresenter;

import app.feature.plugin.kwaiui.DialogLayout;
import app.feature.plugin.kwaiui.callback.DialogCallback;
import app.feature.plugin.kwaiui.flex.FlexTemplateModel;
import app.feature.plugin.kwaiui.presenter.BigHeadDialogPresenter;
import app.feature.plugin.kwaiui.presenter.BigPictureDialogPresenter;
import app.feature.plugin.kwaiui.presenter.MultiPicsDialogPresenter;
import app.feature.plugin.kwaiui.presenter.NextLayoutHolder;
import app.feature.plugin.kwaiui.presenter.OnePictureDialogPresenter;

public class KwaiTokenDialog extends ContainerFragment implements DialogCallback, IFlexEventHandler {
    /**
     * Filled in onCreateView from the arguments, so it is null before the view exists.
     */
    public BaseDialogInfo dialogInfo;
    public PresenterV2 presenter;
    /**
     * Optional outer listener; a null one is skipped in each click handler.
     */
    public DialogCallback callback;
    public IServiceRegister serviceRegister;

    /**
     * Must be set before onCreateView for show type 108, since it is handed to that presenter's
     * constructor there.
     */
    public FlexTemplateModel flexTemplate;
    public IFlexEventHandler flexEventHandler;

    @Override
    public void onPositiveClick(@NonNull String targetUrl) {
        handleTargetUrl(targetUrl);
        if (callback != null) {
            callback.onPositiveClick(targetUrl);
        }
    }

    @Override
    public void onNegativeClick(@NonNull String targetUrl) {
        handleTargetUrl(targetUrl);
        if (callback != null) {
            callback.onNegativeClick(targetUrl);
        }
    }

    @Override
    public void onNeutralClick(@NonNull String targetUrl) {
        handleTargetUrl(targetUrl);
        if (callback != null) {
            callback.onNeutralClick(targetUrl);
        }
    }

    /**
     * When the fragment has no context it returns early: the URL is not reported and the dialog is
     * not dismissed, but the calling handler still notifies its listener.
     */
    public final void handleTargetUrl(@NonNull String targetUrl) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (serviceRegister != null) {
            serviceRegister.onClickTargetUrl(targetUrl);
        }
        // Runs after the register is told, so the URL is reported even though the dialog then
        // closes.
        dismiss();
    }

    @Override
    public void onCancelClick() {
        // No URL is handled here; the dialog closes before the callback runs.
        dismiss();
        if (callback != null) {
            callback.onCancelClick();
        }
    }

    @Override
    public void onLinkClick(@NonNull String targetUrl) {
        handleTargetUrl(targetUrl);
        if (callback != null) {
            callback.onLinkClick(targetUrl);
        }
    }

    @Override
    public void onTargetUrlClick(String templateId, String targetUrl) {
        handleTargetUrl(targetUrl);
        if (flexEventHandler != null) {
            flexEventHandler.onTargetUrlClick(templateId, targetUrl);
        }
    }

    @Override
    public void onCloseBtnClick(String templateId) {
        dismiss();
        if (flexEventHandler != null) {
            flexEventHandler.onCloseBtnClick(templateId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 280dp converted to pixels; because wrapContentWidth stays false, onActivityCreated uses
        // this as the window width.
        setWindowContentWidth(ViewUtil.dip2px(getContext(), 280.0F));
        setWrapContentHeight(true);

        int layout = 0;
        // The arguments must be non-null and hold a BaseDialogInfo under this key, or this line or
        // the switch throws.
        dialogInfo = (BaseDialogInfo) getArguments().getSerializable("data_kwai_dialog_info");

        // the show type selects the layout and its presenter
        switch (dialogInfo.mShowType) {
            case 106:
                layout = DialogLayout.kwai_one_picture_dialog;
                presenter = new OnePictureDialogPresenter();
                break;
            case 101:
                layout = DialogLayout.kwai_big_picture_dialog;
                presenter = new BigPictureDialogPresenter();
                break;
            case 102:
                layout = DialogLayout.kwai_multi_pics_dialog;
                presenter = new MultiPicsDialogPresenter();
                break;
            case 100:
                layout = DialogLayout.kwai_big_head_dialog;
                presenter = new BigHeadDialogPresenter();
                break;
            case 108:
                layout = DialogLayout.kwai_flex_template_dialog;
                presenter = new KwaiFlexTemplateDialogPresenter(flexTemplate);
                break;
            // Any show type not listed, such as 103, falls back to the simple layout.
            default:
                layout = DialogLayout.kwai_simple_dialog;
                presenter = new NextLayoutHolder();
                break;
        }

        View view = inflater.inflate(layout, container, false);
        // The presenter is created on the inflated view before binding, so bind can reach its
        // views.
        presenter.create(view);
        presenter.bind(dialogInfo, this);
        setCancelable(true);
        // The dialog must already exist here; this turns off the close-on-touch-outside set in
        // onCreateDialog, while setCancelable keeps the back key working.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Null when onCreateView never reached the switch.
            presenter.destroy();
        }
    }
}
