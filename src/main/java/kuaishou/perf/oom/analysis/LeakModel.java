/*
 * Plain data model for the result of a heap leak analysis: lists of leaked classes, leaked objects
 * and reference chains, plus a MetaData record of process and device figures. The nested types
 * hold only public fields and carry no logic, so whatever builds or serializes a LeakModel decides
 * their content and format.
 */
package kuaishou.perf.oom.analysis;

import java.util.List;

public class LeakModel {
    //泄漏的类信息列表
    public List<LeakClass> leakClasses;
    //泄漏的对象列表
    public List<LeakObject> leakObjects;
    //泄漏追踪链
    public List<LeakTraceChain> leakTraceChains;
    public MetaData metaData;

    /**
     * Every figure here, counts and memory sizes included, is held as a String, so the producer
     * chooses units and formatting.
     */
    static class MetaData {
        public String currentPage;
        public String usageSeconds;
        public String dumpReason;
        public String threadCount;
        public List<String> threadList;
        public String fdCount;
        public List<String> fdList;
        public String sdkInt;
        public String manufacture;
        public String buildModel;
        public String jvmTotal;
        public String jvmFree;
        public String jvmMax;
        public String time;
        public String rss;
        public String pss;
        public String vss;
        //分析用时
        public String findGCPathTime;
        public String filterInstanceTime;

        public String extDetail;
    }

    static class LeakClass {
        public String className; //类名
        public String totalSize; //该类泄漏对象内存占用的总和
        public String objectCount; //该类泄漏的对象数量
        public String extDetail; //扩展字段
    }

    static class LeakObject {
        public String className; //对象类名
        public String size; //内存占用
        public String objectId; //对象ID
        public String extDetail; //扩展字段
    }

    static class LeakTraceChain {
        public String signature; //唯一标识
        /**
         * Refers to a leaked object by an id held as a String, the same type as
         * LeakObject.objectId.
         */
        public String leakObjectId; //泄漏对象ID
        public String labels; //标签
        public String detailDescription; //详细描述
        public String shortDescription; //简单描述
        public String leakType; //内存泄漏类型
        public String leakReason; //内存泄漏原因
        public String gcRoot; //GCRoot类型
        /**
         * The only numeric field in the model; every other count is a string.
         */
        public int sameLeakSize; //相同泄漏的个数
        public List<LeakPathItem> tracePath; //引用链

        static class LeakPathItem {
            public String declaredClassName; //持有引用对象的类名
            public String referenceType; //引用类型
            public String referenceName; //引用的变量名
            public String extDetail; //该引用节点的扩展字段
        }
    }

}
