package app.draft.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class FilterProto
{
    public static Descriptors.FileDescriptor filterFileDescriptor;
    public static final Descriptors.Descriptor colorFilterDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable colorFilterFieldAccessorTable;
    public static final Descriptors.Descriptor beautyFilterDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable beautyFilterFieldAccessorTable;
    public static final Descriptors.Descriptor enhanceFilterDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable enhanceFilterFieldAccessorTable;
    public static final Descriptors.Descriptor enhanceColorFilterDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable enhanceColorFilterFieldAccessorTable;
    public static final Descriptors.Descriptor enhanceColorFilterResultDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable enhanceColorFilterResultFieldAccessorTable;
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return FilterProto.filterFileDescriptor;
    }
    
    static {
        FilterProto.filterFileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\ffilter.proto\u0012\u0013kuaishou.edit.draft\u001a\fcommon.proto\"\u00de\u0002\n\u000bColorFilter\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0010\n\bsdk_type\u0018\u0003 \u0001(\r\u0012\u0011\n\tintensity\u0018\u0004 \u0001(\u0001\u0012\u0011\n\tresources\u0018\u0005 \u0003(\t\u0012\u0018\n\u0010is_commonly_used\u0018\u0006 \u0001(\b\u0012\u000e\n\u0006tab_id\u0018\u0007 \u0001(\u0005\u0012\u0010\n\btab_name\u0018\b \u0001(\t\u0012C\n\fresourceType\u0018\t \u0001(\u000e2-.kuaishou.edit.draft.ColorFilter.ResourceType\"-\n\fResourceType\u0012\u000b\n\u0007UNKNOWN\u0010\u0000\u0012\u0007\n\u0003LUT\u0010\u0001\u0012\u0007\n\u0003ZIP\u0010\u0002\"\u0095\u0001\n\fBeautyFilter\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\f\n\u0004soft\u0018\u0004 \u0001(\u0001\u0012\u000e\n\u0006bright\u0018\u0005 \u0001(\u0001\"\u00fa\u0001\n\rEnhanceFilter\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0011\n\tresources\u0018\u0003 \u0003(\t\u0012\u001a\n\u0012dehaze_filter_type\u0018\u0004 \u0001(\r\u0012\u0018\n\u0010gray_filter_type\u0018\u0005 \u0001(\r\u0012\u0019\n\u0011enable_correction\u0018\u0006 \u0001(\b\u0012\u001c\n\u0014sigma_noise_variance\u0018\u0007 \u0001(\u0002\"\u00b5\u0001\n\u0012EnhanceColorFilter\u00122\n\nfeature_id\u0018\u0001 \u0001(\u000b2\u001e.kuaishou.edit.draft.FeatureId\u00123\n\nattributes\u0018\u0002 \u0001(\u000b2\u001f.kuaishou.edit.draft.Attributes\u0012\u0010\n\bsdk_type\u0018\u0003 \u0001(\r\u0012\u0011\n\tintensity\u0018\u0004 \u0001(\u0001\u0012\u0011\n\tresources\u0018\u0005 \u0003(\t\"m\n\u0018EnhanceColorFilterResult\u0012\"\n\u001aanalysis_results_resources\u0018\u0001 \u0003(\t\u0012\u0015\n\renhance_level\u0018\u0002 \u0001(\r\u0012\u0016\n\u000euse_result_lut\u0018\u0003 \u0001(\bB!\n\u0017com.kuaishou.edit.draftP\u0001\u00a2\u0002\u0003KSDb\u0006proto3" }, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor() });
        colorFilterDescriptor = getDescriptor().getMessageTypes().get(0);
        colorFilterFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(colorFilterDescriptor, new String[] { "FeatureId", "Attributes", "SdkType", "Intensity", "Resources", "IsCommonlyUsed", "TabId", "TabName", "ResourceType" });
        beautyFilterDescriptor = getDescriptor().getMessageTypes().get(1);
        beautyFilterFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(beautyFilterDescriptor, new String[] { "FeatureId", "Attributes", "Soft", "Bright" });
        enhanceFilterDescriptor = getDescriptor().getMessageTypes().get(2);
        enhanceFilterFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(enhanceFilterDescriptor, new String[] { "FeatureId", "Attributes", "Resources", "DehazeFilterType", "GrayFilterType", "EnableCorrection", "SigmaNoiseVariance" });
        enhanceColorFilterDescriptor = getDescriptor().getMessageTypes().get(3);
        enhanceColorFilterFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(enhanceColorFilterDescriptor, new String[] { "FeatureId", "Attributes", "SdkType", "Intensity", "Resources" });
        enhanceColorFilterResultDescriptor = getDescriptor().getMessageTypes().get(4);
        enhanceColorFilterResultFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(enhanceColorFilterResultDescriptor, new String[] { "AnalysisResultsResources", "EnhanceLevel", "UseResultLut" });
        // make sure the dependency descriptor is initialized
        CommonProto.getDescriptor();
    }
}
