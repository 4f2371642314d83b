package g.v.a.a;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

/**
 * FileDownloader's FileDownloadConnection under this build's short name, with the two members the
 * code's connection differs in: getBufferSize (the read buffer it asks for) and setRequestMethod,
 * which such a connection does not support (it always sends its builder's request), so it answers
 * false as the served interface allows.
 */
public interface c_2 extends FileDownloadConnection {

    int getBufferSize();

    @Override
    default boolean setRequestMethod(String method) {
        return false;
    }
}
