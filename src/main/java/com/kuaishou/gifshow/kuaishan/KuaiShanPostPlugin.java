package com.kuaishou.gifshow.kuaishan;

import android.util.Pair;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.utility.plugin.Plugin;

import java.util.List;

import io.reactivex.Observable;
import template.sdk.project.model.KsProject;
import template.sdk.project.model.KsTemplate;

/**
 * The template-video maker's side of the edit page (the template ("KS") themes of a photo movie).
 * Like {@link com.kuaishou.gifshow.kuaishan.plugin.KuaiShanPlugin}, no implementation is registered
 * in this app: the maker is a plug-in installed at run time, and PluginManager's stand-in answers
 * until then.
 */
public interface KuaiShanPostPlugin extends Plugin {

    /** The templates that fit a work of {@code photoCount} pictures. */
    Observable<List<KsTemplate>> getTemplate(int photoCount);

    /**
     * Downloads the template and makes its project of the pictures: the download's progress
     * (0-100) with a null project, then 100 with the project. {@code source} groups the downloads
     * for {@link #cancelAllDownloads}.
     */
    Observable<Pair<Integer, KsProject>> createKuaiShanProject(String source, String templateId,
            List<QMedia> photos);

    void cancelAllDownloads(String source);

    /** Writes the template's project into the work's drafts. */
    Observable<Boolean> fillKuaiShanDraft(WorkspaceDraft workspaceDraft, KsProject project);
}
