package g.s.c.e.d;

import android.content.Intent;

import io.reactivex.Observable;

/** The edit session: init readies the editing SDK (true once ready), load opens the edit page's intent in it. */
public interface VideoDetailViewModel {

    Observable<Boolean> init();

    void load(Intent intent);
}
