// Stands in for the backend's multi-frame upload endpoints (part of StandInBackend): each batch of
// camera frames joins an edit session kept in BackendState.
package standin.backend;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.BackendState.FrameSession;
import standin.backend.Endpoints.Answer;
import standin.backend.StandInBackend.Request;

/**
 * /rest/n/photo/frameUpload and /rest/n/story/frameUpload: a multipart body with the batch as the
 * file part "proto" (a proto whose field 1 repeats one frame: field 1 its JPEG bytes, field 2 its
 * offset), and the parts editSessionId, batchNo, evdeLiaId, taskId (and coverCaption). An empty
 * session id opens a session; the answer names it (the next batch sends it back) with
 * musicRecoDelayMs 0, as the frames are read at once here.
 */
final class FrameUploads {

  private FrameUploads() {
  }

  static Answer upload(BackendState state, Request request, String kind) {
    Map<String, byte[]> parts = parts(request);
    byte[] proto = parts.get("proto");
    if (proto == null || proto.length == 0) {
      return Answer.error(400, Endpoints.RESULT_FAILED, "no frames");
    }
    List<Integer> offsets = new ArrayList<>();
    try {
      CodedInputByteBufferNano in = CodedInputByteBufferNano.newInstance(proto);
      int tag;
      while ((tag = in.readTag()) != 0) {
        if (tag == 10) {
          offsets.add(frameOffset(in.readBytes()));
        } else if (!WireFormatNano.parseUnknownField(in, tag)) {
          break;
        }
      }
    } catch (IOException e) {
      return Answer.error(400, Endpoints.RESULT_FAILED, "bad frames: " + e.getMessage());
    }
    if (offsets.isEmpty()) {
      return Answer.error(400, Endpoints.RESULT_FAILED, "no frames");
    }
    int batchNo;
    try {
      batchNo = Integer.parseInt(text(parts.get("batchNo")));
    } catch (NumberFormatException e) {
      return Answer.error(400, Endpoints.RESULT_FAILED, "bad batchNo");
    }
    FrameSession session =
        state.frameSession(text(parts.get("editSessionId")), kind, text(parts.get("taskId")));
    if (session == null) {
      return Answer.error(200, Endpoints.RESULT_FAILED, "no such edit session");
    }
    state.addFrameBatch(session, batchNo, offsets, proto.length, text(parts.get("evdeLiaId")));
    state.countUpload("frames_" + kind, proto.length);
    JsonObject out = new JsonObject();
    out.addProperty("editSessionId", session.id);
    out.addProperty("musicRecoDelayMs", 0);
    return Answer.ok(out);
  }

  /** The offset (field 2) of one frame message. */
  private static int frameOffset(byte[] frame) throws IOException {
    CodedInputByteBufferNano in = CodedInputByteBufferNano.newInstance(frame);
    int offset = 0;
    int tag;
    while ((tag = in.readTag()) != 0) {
      if (tag == 16) {
        offset = in.readInt32();
      } else if (!WireFormatNano.parseUnknownField(in, tag)) {
        break;
      }
    }
    return offset;
  }

  /** A text part: plain, or a JSON string (the app's converter writes parts as JSON). */
  private static String text(byte[] part) {
    if (part == null) {
      return "";
    }
    String value = new String(part, StandardCharsets.UTF_8).trim();
    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
      value = com.google.gson.JsonParser.parseString(value).getAsString();
    }
    return value;
  }

  /** The parts of a multipart/form-data body by name. */
  static Map<String, byte[]> parts(Request request) {
    Map<String, byte[]> out = new LinkedHashMap<>();
    String type = request.header("content-type");
    int at = type == null ? -1 : type.indexOf("boundary=");
    if (at < 0 || request.body == null) {
      return out;
    }
    String boundary = type.substring(at + "boundary=".length()).replace("\"", "").trim();
    String body = new String(request.body, StandardCharsets.ISO_8859_1);
    String delimiter = "--" + boundary;
    int from = body.indexOf(delimiter);
    while (from >= 0) {
      int headStart = from + delimiter.length();
      if (body.startsWith("--", headStart)) {
        break;
      }
      int headEnd = body.indexOf("\r\n\r\n", headStart);
      int next = body.indexOf("\r\n" + delimiter, headEnd < 0 ? headStart : headEnd);
      if (headEnd < 0 || next < 0) {
        break;
      }
      String head = body.substring(headStart, headEnd);
      int n = head.indexOf("name=\"");
      if (n >= 0) {
        String name = head.substring(n + 6, head.indexOf('"', n + 6));
        out.put(name, body.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
      }
      from = next + 2;
    }
    return out;
  }
}
