/*
 * Chainable setup calls for the DiyTag list model. Each returns the builder so calls can be strung
 * together.
 */
package app.tagsearch;

import com.zensarel.hlg.model.tagsearch.DiyTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DiyTagModelBuilder {
    DiyTagModelBuilder diyTag(DiyTag diyTag);

    DiyTagModelBuilder id(CharSequence charSequence);

    DiyTagModelBuilder onTextChange(Function1<? super String, Unit> function1);
}
