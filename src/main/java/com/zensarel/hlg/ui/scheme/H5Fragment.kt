/*
 * Hosts a web controller inside a fragment. Once the view exists, onViewCreated calls
 * onCreateYoda, which builds a FragmentYodaWebController, stores it in the activity-scoped
 * WebViewModel and sets up its web view. Start, resume, pause, stop and destroy are then each
 * forwarded to that controller. Lifecycle callbacks that run before onViewCreated find the
 * controller null and do nothing.
 */
package com.zensarel.hlg.ui.scheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kwai.yoda.model.LaunchModel
import app.web.hybrid.WebViewModel
import com.shared.app.web.container.controller.FragmentYodaWebController
import com.zensarel.hlg.R

/**
 * web 的 Fragment
 */
@Route(path = "/scheme/h5/fragment")
class H5Fragment : Fragment() {
    private var yodaContainer: FragmentYodaWebController? = null

    /**
     * activityViewModels scopes the model to the host activity, so the controller written here is
     * the one other users of that activity's WebViewModel see.
     */
    private val viewModel: WebViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.f_h5_fragment, container, false)

    fun onCreateYoda() {
        yodaContainer = FragmentYodaWebController(this)
        // The controller is published before setupWebView runs, so anything reading the view model
        // during setup already finds it.
        viewModel.controller = yodaContainer
        yodaContainer?.setupWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        yodaContainer?.destroyWebView()
    }

    override fun onPause() {
        super.onPause()
        yodaContainer?.dispatchPauseEvent()
    }

    override fun onResume() {
        super.onResume()
        yodaContainer?.dispatchResumeEvent()
    }

    override fun onStart() {
        super.onStart()
        yodaContainer?.updateForegroundState()
    }

    override fun onStop() {
        super.onStop()
        yodaContainer?.releaseResources()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreateYoda()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The LaunchModel is stored under the key "model"; putSerializable needs it to be
         * Serializable.
         */
        fun newInstance(model: LaunchModel) =
            H5Fragment().apply {
                arguments = Bundle().also {
                    it.putSerializable("model", model)
                }
            }
    }
}
