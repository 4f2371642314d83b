/*
 * Builds four int tables, indexed by enum ordinal, that turn a Workspace Source or Type into a
 * case number starting at 1. The static block fills all four once, when the class is first
 * initialized.
 */
package app.draft.mapping;

import com.kuaishou.edit.draft.Workspace;

// 枚举 ordinal 到 switch 分支序号的映射
public final class WorkspaceSwitchMap {
    /**
     * Sized from values().length, so any Source constant not assigned below reads 0 and matches no
     * case. CAPTURE reads 1 and SAME_FRAME reads 2.
     */
    public static final int[] $SwitchMap$com$kuaishou$edit$draft$Workspace$Source = new int[Workspace.Source.values().length];
    public static final int[] $SwitchMap$com$kuaishou$edit$draft$Workspace$Type;
    public static final int[] $SwitchMap$com$kuaishou$edit$draft$Workspace$Source$;
    public static final int[] $SwitchMap$com$kuaishou$edit$draft$Workspace$Type$;

    static {
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Source[Workspace.Source.CAPTURE.ordinal()] = 1;
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Source[Workspace.Source.SAME_FRAME.ordinal()] = 2;
        // This Type table leaves out VIDEO, which reads 0 here, while SINGLE_PICTURE, PHOTO_MOVIE
        // and KUAISHAN read 1, 2 and 3.
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type = new int[Workspace.Type.values().length];
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type[Workspace.Type.SINGLE_PICTURE.ordinal()] = 1;
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type[Workspace.Type.PHOTO_MOVIE.ordinal()] = 2;
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type[Workspace.Type.KUAISHAN.ordinal()] = 3;
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Source$ = new int[Workspace.Source.values().length];
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Source$[Workspace.Source.CAPTURE.ordinal()] = 1;
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Source$[Workspace.Source.SAME_FRAME.ordinal()] = 2;
        // Here VIDEO is case 1 and the other three shift up by one, so the two Type tables are not
        // interchangeable.
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type$ = new int[Workspace.Type.values().length];
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type$[Workspace.Type.VIDEO.ordinal()] = 1;
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type$[Workspace.Type.SINGLE_PICTURE.ordinal()] = 2;
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type$[Workspace.Type.PHOTO_MOVIE.ordinal()] = 3;
        $SwitchMap$com$kuaishou$edit$draft$Workspace$Type$[Workspace.Type.KUAISHAN.ordinal()] = 4;
    }
}
