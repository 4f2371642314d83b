// Stands in for the template ("KS") SDK's template entry (a template renderer, not to be had here):
// one template of the list, with its id, name, preview pictures and colour (hex, no '#').
package template.sdk.project.model;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

public class KsTemplate {
  public String templateId;
  public String name;
  public List<CDNUrl> cdnUrls;
  public String color;
}
