/*
 * Declares the setters for the feedback image list model. Each setter returns the builder so calls
 * can be chained, and setIds takes several numbers that together form the model's id.
 */
package app.feedback.ui;

import android.content.Context;
import android.view.View;

/**
 * Builder methods of the feedback image model.
 */
public interface FeedbackImageHolderBuilder {
    FeedbackImageHolderBuilder setId(long id);

    FeedbackImageHolderBuilder setContext(Context context);

    FeedbackImageHolderBuilder setIds(Number... ids);

    FeedbackImageHolderBuilder setOnClickPicListener(View.OnClickListener onClickPicListener);

    FeedbackImageHolderBuilder setOnClickDelListener(View.OnClickListener onClickDelListener);

    FeedbackImageHolderBuilder setUri(String uri);
}
