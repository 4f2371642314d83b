package upload.net;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip stream that renames repeated entry names by inserting a counter, so each entry stays
 * distinct.
 */
public class DedupZipOutputStream extends ZipOutputStream {

  public Map<String, Integer> entryCounts = new HashMap<>();

  public DedupZipOutputStream(OutputStream out) {
    super(out);
  }

  @Override
  public void putNextEntry(ZipEntry entry) throws IOException {
    String entryName = entry.getName();
    Integer count = entryCounts.get(entryName);

    ZipEntry newEntry;
    // Counts are keyed by the original name. Adding "a.log" three times gives "a.log", "a(1).log"
    // and "a(2).log". A name without a dot gets the suffix at the end, as in "README(1)". Only the
    // first dot is used, so "x.tar.gz" becomes "x(1).tar.gz".
    if (count != null && count > 0) {
      // 文件名重复添加序号
      newEntry = new ZipEntry(entryName.contains(".")
          ? entryName.replaceFirst("\\.", "("+ count +").") : entryName + "(" + count + ")");
      ++count;
    } else {
      count = 1;
      newEntry = entry;
    }

    entryCounts.put(entryName, count);
    super.putNextEntry(newEntry);
  }
}
