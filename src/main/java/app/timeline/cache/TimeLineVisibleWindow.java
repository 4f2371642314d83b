/*
 * Tracks a range on the timeline as start and end points, each a track index plus a time, with -1
 * marking an unset index. advanceWindow feeds points in: the first two set the start and end, and
 * later ones either extend the end or, when they move backwards, close the current range and begin
 * a new one. contains and hasBounds then let takeTopPriorityRequest pick and remove the next
 * request from a pending list, favouring must-do requests and early in-range frames.
 */
package app.timeline.cache;

import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

import java.util.List;

public class TimeLineVisibleWindow
{
  public double endTime;
  public int endIndex = -1;
  public double startTime;
  public int startIndex = -1;

  /**
   * For example, (0,0.0) sets the start, (1,2.0) sets the end and (1,3.0) moves the end to 1/3.0.
   * Then (0,5.0) falls before the end, so a copy spanning 0/0.0 to 1/3.0 is returned and the
   * window restarts at 0/5.0 with no end. The second call sets the end even if that point lies
   * before the start.
   */
  public TimeLineVisibleWindow advanceWindow(int index, double time)
  {
    if (this.startIndex == -1)
    {
      this.startIndex = index;
      this.startTime = time;
      return null;
    }
    if (this.endIndex == -1)
    {
      this.endIndex = index;
      this.endTime = time;
      return null;
    }
    // moving before the current end starts a new window; the old one is returned
    if ((index < this.endIndex) || ((index == this.endIndex) && (time < this.endTime)))
    {
      TimeLineVisibleWindow previous = new TimeLineVisibleWindow();
      previous.startIndex = this.startIndex;
      previous.startTime = this.startTime;
      previous.endIndex = this.endIndex;
      previous.endTime = this.endTime;
      reset();
      this.startIndex = index;
      this.startTime = time;
      Log.i("TimeLineVisibleWindow", "calculateWindow: update start=" + this.startIndex + " " + this.startTime);
      return previous;
    }
    this.endIndex = index;
    this.endTime = time;
    return null;
  }

  /**
   * With start 1/2.0 and end 3/0.5, index 2 at any time is inside, 1/1.5 is outside and 3/0.5 is
   * inside; when both indices are equal, the time must lie between both bounds.
   */
  public final boolean contains(int index, double time)
  {
    if ((index > this.startIndex) && (index < this.endIndex))
      return true;
    if (index == this.startIndex)
    {
      if (this.startIndex == this.endIndex)
        return (time >= this.startTime) && (time <= this.endTime);
      return time >= this.startTime;
    }
    if (index == this.endIndex)
      return time <= this.endTime;
    return false;
  }

  public boolean differsFrom(@NonNull TimeLineVisibleWindow other)
  {
    return (this.startIndex != other.startIndex) || (this.startTime != other.startTime) || (this.endIndex != other.endIndex) || (this.endTime != other.endTime);
  }

  public boolean hasBounds()
  {
    return (this.startIndex != -1) && (this.endIndex != -1);
  }

  /**
   * Only the indices are cleared; the old times stay but are ignored while hasBounds is false.
   */
  public void reset()
  {
    this.startIndex = -1;
    this.endIndex = -1;
  }

  /**
   * Scans in list order and stops at the first request that is mustDone, even outside the window,
   * or in range with isFirst true. Otherwise it takes the first in-range request, and if there is
   * none, the list head. Without bounds every request counts as in range. The chosen request is
   * removed from the list, and an empty list gives null.
   */
  public TimeLineThumbnailRequest takeTopPriorityRequest(@NonNull List<TimeLineThumbnailRequest> requests)
  {
    if (requests.isEmpty())
      return null;
    long begin = System.currentTimeMillis();
    TimeLineThumbnailRequest selected = null;
    for (TimeLineThumbnailRequest request : requests)
    {
      if (request.isMustDone())
      {
        Log.i("TimeLineVisibleWindow", "peekTopPriorityToFetch: mustDone request");
      }
      else
      {
        if ((hasBounds()) && (!contains(request.trackIndex, request.timeEditor)))
        {
          Log.v("TimeLineVisibleWindow", "peekTopPriorityToFetch: not in range " + request);
          continue;
        }
        if (selected == null)
        {
          Log.v("TimeLineVisibleWindow", "peekTopPriorityToFetch: find next=" + request);
          selected = request;
        }
        if (!request.isFirst())
          continue;
        Log.v("TimeLineVisibleWindow", "peekTopPriorityToFetch: find a head of track request=" + request);
      }
      selected = request;
      break;
    }
    if (selected == null)
    {
      Log.v("TimeLineVisibleWindow", "peekTopPriorityToFetch: no one in window use add order");
      selected = requests.remove(0);
    }
    else
    {
      requests.remove(selected);
    }
    Log.d("TimeLineVisibleWindow", "peekTopPriorityToFetch: time line cost " + Utils.since(begin) + " size=" + requests.size());
    Log.v("TimeLineVisibleWindow", "peekTopPriorityToFetch: " + selected);
    return selected;
  }

  @Override
  public String toString()
  {
    return "start=" + this.startIndex + " st=" + this.startTime + " end=" + this.endIndex + " et=" + this.endTime;
  }
}
