/*
 * Draws a crop rectangle over the view that can be resized by its corners or moved by its
 * interior, and reports each change as fractions of the view size. The four corners are kept as
 * 0..1 fractions in the order top-left, top-right, bottom-right, bottom-left. Every drawing step
 * reads them: the dimmed mask, the borders, the thirds grid and the L-shaped corner marks. On
 * ACTION_DOWN, onTouch records whether a corner or the interior was hit, and it passes every event
 * to gestureHelper. The gestureHelper move callback then calls moveCornerPoint or movePoints. Both
 * of these change the shared points in place, clamp them, notify cutListener and invalidate.
 */
package com.zensarel.hlg.ui.components.publish

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import publish.draft.CutModel
import com.zensarel.hlg.R
import app.utils.DensityUtils as DensityUtil
import app.filter.view.PointerMoveTracker as PointerTracker

class OverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * Fill for the four L-shaped corner marks drawn by the draw*Corner methods.
     */
    private val cornerPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.text_red)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    /**
     * Fill for the four edge strips drawn in drawBorders.
     */
    private val borderPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(
                context, R.color.white
            )
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    /**
     * 1dp lines for the thirds grid; no style is set because drawLines draws lines using
     * strokeWidth.
     */
    private val linePaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(
                context, R.color.white
            )
            strokeWidth = DensityUtil.floatDpToPx(context, 1f).toFloat()
            isAntiAlias = true
        }
    }
    /**
     * Fill for everything outside the crop rectangle; drawn first in onDraw so the borders, grid
     * and marks land on top.
     */
    private val bgPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(
                context, R.color.black70
            )
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * Arm length of each corner mark, 16dp converted to pixels in init.
     */
    private var cornerSize: Float = 0f
    /**
     * Thickness of each corner arm (4dp); half of it is used as the corner radius, which gives
     * each arm tip a semicircular end.
     */
    private var cornerRadius: Float = 0f
    /**
     * Thickness of each edge strip, 2dp in pixels.
     */
    private var borderWidth: Float = 0f
    /**
     * Hit distance in raw pixels, not converted from dp like the sizes above. It sizes the corner
     * hit boxes, the corner-free interior zone and the minimum corner gap in moveCornerPoint.
     */
    private var touchTolerance: Int = 0

    /**
     * Receives a new CutModel after every corner drag or whole-rectangle move; reset does not call
     * it.
     */
    var cutListener: ((CutModel) -> Unit)? = null

    /**
     * One corner as fractions of view width and height; being a data class, equals and indexOf
     * compare coordinates rather than identity.
     */
    data class OverlayPoint(var x: Float = 0f, var y: Float = 0f)

    /**
     * Corners in fixed index order top-left, top-right, bottom-right, bottom-left. Stays null
     * until resetPoints runs from onDraw or reset. The list itself is read-only, but its points
     * are mutated in place.
     */
    private var points: List<OverlayPoint>? = null

    /**
     * Index into points of the corner being dragged; set on ACTION_DOWN and set back to -1 on
     * ACTION_UP.
     */
    var currentSelectIndex: Int = -1

    /**
     * True while a drag that began inside the rectangle, away from the corner boxes, moves the
     * whole rectangle.
     */
    var anchorInside: Boolean = false

    /**
     * Gets every touch event from onTouch; the move callback set in init is what actually changes
     * the rectangle.
     */
    private val gestureHelper = PointerTracker()

    init {
        cornerSize = DensityUtil.dpToPx(context, 16).toFloat()
        cornerRadius = DensityUtil.dpToPx(context, 4).toFloat()
        borderWidth = DensityUtil.dpToPx(context, 2).toFloat()
        touchTolerance = 150
        currentSelectIndex = -1; // 无选中点
        setOnTouchListener(this)
        // The move methods divide x and y by width and height and add the results to the
        // fractions, so the callback values act as pixel offsets. Each flag is checked on its own.
        gestureHelper.moveListener = { x, y ->
            if (currentSelectIndex != -1) {
                moveCornerPoint(currentSelectIndex, x, y)
            }
            if (anchorInside) {
                movePoints(x, y)
            }

        }
    }

    /**
     * Restores the full-view rectangle and redraws without notifying cutListener.
     */
    fun reset() {
        resetPoints()
        invalidate()
    }


    /**
     * Builds an L from a bar along the bottom and a bar along the left edge of a local cornerSize
     * square. Each bar is cornerSize long and cornerRadius thick; with 16dp and 4dp, the bottom
     * bar spans y 12..16dp.
     */
    private fun drawBottomLeftCorner(canvas: Canvas) {
        // 绘制
        var path = Path()
        // The eight radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. Rounding only the right-hand pair makes the bar's free tip round while the
        // joint stays square.
        path.addRoundRect(
            RectF(
                0f,
                cornerSize - cornerRadius,
                cornerSize,
                cornerSize
            ),
            floatArrayOf(
                0F,
                0F,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                0F,
                0F
            ),
            Path.Direction.CCW
        )
        val path1 = Path();
        // Only the top pair is rounded, so the vertical arm's free end is round.
        path1.addRoundRect(
            RectF(
                0f,
                0f,
                cornerRadius,
                cornerSize
            ),
            floatArrayOf(
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                0F,
                0F,
                0F,
                0F
            ),
            Path.Direction.CCW
        )
        // The union merges both bars into one path, so the square where they overlap is filled
        // once.
        path.op(path1, Path.Op.UNION)
        canvas.save()
        // Shifting up by cornerSize places the square's bottom-left on the bottom-left crop
        // corner, which keeps the mark inside the rectangle.
        canvas.translate(
            points!![3].x * width, points!![3].y * height - cornerSize
        );
        canvas.drawPath(path, cornerPaint)
        canvas.restore()
    }

    /**
     * Same construction as the bottom-left mark, with arms along the top and left edges and round
     * tips at their right and bottom ends.
     */
    private fun drawTopLeftCorner(canvas: Canvas) {
        val path = Path();
        path.addRoundRect(
            RectF(
                0f,
                0f,
                cornerSize,
                cornerRadius
            ),
            floatArrayOf(
                0F,
                0F,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                0F,
                0F
            ),
            Path.Direction.CCW
        )
        val path1 = Path();
        path1.addRoundRect(
            RectF(
                0f,
                0f,
                cornerRadius,
                cornerSize
            ),
            floatArrayOf(
                0F,
                0F,
                0F,
                0F,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2
            ),
            Path.Direction.CCW
        )
        path.op(path1, Path.Op.UNION)
        canvas.save()
        // No offset is needed, since the local square already extends right and down from the
        // top-left corner.
        canvas.translate(
            points!![0].x * width, points!![0].y * height
        );
        canvas.drawPath(path, cornerPaint)
        canvas.restore()
    }

    /**
     * Arms run along the top and right edges, with round tips at the left and bottom ends.
     */
    private fun drawTopRightCorner(canvas: Canvas) {
        val path = Path();
        path.addRoundRect(
            RectF(
                0f,
                0f,
                cornerSize,
                cornerRadius
            ),
            floatArrayOf(
                cornerRadius / 2,
                cornerRadius / 2,
                0F,
                0F,
                0F,
                0F,
                cornerRadius / 2,
                cornerRadius / 2
            ),
            Path.Direction.CCW
        )
        val path1 = Path();
        path1.addRoundRect(
            RectF(
                cornerSize - cornerRadius,
                0f,
                cornerSize,
                cornerSize
            ),
            floatArrayOf(
                0F,
                0F,
                0F,
                0F,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2
            ),
            Path.Direction.CCW
        )
        path.op(path1, Path.Op.UNION)
        canvas.save()
        // Shifted left by cornerSize so the square's top-right lands on the top-right crop corner.
        canvas.translate(
            points!![1].x * width - cornerSize, points!![1].y * height
        );
        canvas.drawPath(path, cornerPaint)
        canvas.restore()
    }

    /**
     * Arms run along the bottom and right edges, with round tips at the left and top ends.
     */
    private fun drawBottomRightCorner(canvas: Canvas) {
        val path = Path();
        path.addRoundRect(
            RectF(
                0f,
                cornerSize - cornerRadius,
                cornerSize,
                cornerSize
            ),
            floatArrayOf(
                cornerRadius / 2,
                cornerRadius / 2,
                0F,
                0F,
                0F,
                0F,
                cornerRadius / 2,
                cornerRadius / 2
            ),
            Path.Direction.CCW
        )
        val path1 = Path();
        path1.addRoundRect(
            RectF(
                cornerSize - cornerRadius,
                0f,
                cornerSize,
                cornerSize
            ),
            floatArrayOf(
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                cornerRadius / 2,
                0F,
                0F,
                0F,
                0F,
            ),
            Path.Direction.CCW
        )
        path.op(path1, Path.Op.UNION)

        // 绘制路径
        canvas.save()
        // Shifted left and up by cornerSize so the square's bottom-right lands on the bottom-right
        // crop corner.
        canvas.translate(
            points!![2].x * width - cornerSize, points!![2].y * height - cornerSize
        )
        canvas.drawPath(path, cornerPaint)
        canvas.restore()
    }

    /**
     * Splits the rectangle into thirds with two horizontal and two vertical lines.
     */
    private fun drawGridLines(canvas: Canvas) {
        // drawLines reads groups of four values (x0, y0, x1, y1), so these 16 values make four
        // lines. For a top of 0 and a bottom of 900px, the horizontal lines fall at y 300 and 600.
        // They span corner 0's x to corner 1's x, and the vertical lines span corner 0's y to
        // corner 3's y.
        val lines = floatArrayOf(
            points!![0].x * width,
            points!![0].y * height + (points!![3].y * height - points!![0].y * height) / 3,
            points!![1].x * width,
            points!![0].y * height + (points!![3].y * height - points!![0].y * height) / 3,

            points!![0].x * width,
            points!![0].y * height + (points!![3].y * height - points!![0].y * height) / 3 * 2,
            points!![1].x * width,
            points!![0].y * height + (points!![3].y * height - points!![0].y * height) / 3 * 2,

            points!![0].x * width + (points!![1].x * width - points!![0].x * width) / 3,
            points!![0].y * height,
            points!![0].x * width + (points!![1].x * width - points!![0].x * width) / 3,
            points!![3].y * height,

            points!![0].x * width + (points!![1].x * width - points!![0].x * width) / 3 * 2,
            points!![0].y * height,
            points!![0].x * width + (points!![1].x * width - points!![0].x * width) / 3 * 2,
            points!![3].y * height
        ); // 栅格
        canvas.drawLines(lines, linePaint)
    }


    /**
     * Missing points are created on the first draw, so the draw methods below can rely on
     * points!!. The draw order matters: the mask goes first, and the corner marks go last so they
     * cover the border ends.
     */
    override fun onDraw(canvas: Canvas) {
        if (points.isNullOrEmpty()) {
            resetPoints();
        }

        drawDimmedMask(canvas);

        drawBorders(canvas);

        drawGridLines(canvas);

        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every event, including DOWN and UP, reaches gestureHelper before the switch, so it sees
        // the whole gesture.
        gestureHelper.onTouchEvent(event);
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Corner boxes and the interior zone from isInsideCropArea are complementary near
                // each corner, so normally only one of the two is set.
                currentSelectIndex = findTouchedPoint(event)
                anchorInside = isInsideCropArea(event);
                // The gesture is claimed only when a corner or the interior was hit.
                return currentSelectIndex != -1 || anchorInside;
            }

            MotionEvent.ACTION_UP -> {
                // Clearing both flags ends the drag, so later move callbacks change nothing.
                currentSelectIndex = -1;
                anchorInside = false;
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // MOVE is consumed while a drag is active; the movement itself happens in
                // gestureHelper's callback, not here.
                if (currentSelectIndex != -1) {
                    return true
                }

                if (anchorInside) {
                    return true
                }

                return false
            }
        }
        // Other actions, ACTION_CANCEL among them, are not handled here and leave both flags as
        // they are.
        return false;
    }

    /**
     * Shifts all four corners by the same offset while keeping the rectangle's size, and stops it
     * at the view edges.
     */
    private fun movePoints(x: Float, y: Float) {
        val points = this.points ?: return
        // Width and height as fractions, taken before the shift. The clamps below use them so that
        // each corner's range keeps the whole rectangle within 0..1.
        val deltaWidth = points[2].x - points[0].x;
        val deltaHeight = points[2].y - points[0].y
        points.forEach {
            it.x += x / width
            it.y += y / height
            // indexOf compares coordinates, so the branch is chosen from the first point equal to
            // this one after its shift.
            when (points.indexOf(it)) {
                0 -> {
                    // Example: a rectangle 0.2..0.7 wide (deltaWidth 0.5) dragged right by 0.4.
                    // Corner 0 reaches 0.6 and is clamped to 1 - 0.5 = 0.5, and corner 1 reaches
                    // 1.1 and is clamped to 1, so the width stays 0.5.
                    if (points[0].x < 0) {
                        points[0].x = 0f
                    }
                    if (points[0].x > 1 - deltaWidth) {
                        points[0].x = 1f - deltaWidth
                    }
                    if (points[0].y < 0) {
                        points[0].y = 0f
                    }
                    if (points[0].y > 1 - deltaHeight) {
                        points[0].y = 1f - deltaHeight
                    }
                }

                1 -> {
                    // Right-side corners range over deltaWidth..1, which matches the left corners'
                    // range of 0..1-deltaWidth.
                    if (points[1].x < deltaWidth) {
                        points[1].x = deltaWidth
                    }

                    if (points[1].x > 1f) {
                        points[1].x = 1f
                    }
                    if (points[1].y < 0) {
                        points[1].y = 0f
                    }
                    if (points[1].y > 1f - deltaHeight) {
                        points[1].y = 1f - deltaHeight
                    }
                }

                2 -> {
                    if (points[2].x < deltaWidth) {
                        points[2].x = deltaWidth
                    }
                    if (points[2].x > 1f) {
                        points[2].x = 1f
                    }

                    // Bottom corners range over deltaHeight..1, which matches the top corners'
                    // range of 0..1-deltaHeight.
                    if (points[2].y < deltaHeight) {
                        points[2].y = deltaHeight
                    }
                    if (points[2].y > 1f) {
                        points[2].y = 1f
                    }
                }

                3 -> {
                    if (points[3].x < 0) {
                        points[3].x = 0f
                    }
                    if (points[3].x > 1 - deltaWidth) {
                        points[3].x = 1f - deltaWidth
                    }
                    if (points[3].y < deltaHeight) {
                        points[3].y = deltaHeight
                    }
                    if (points[3].y > 1f) {
                        points[3].y = 1f
                    }

                }
            }
        }

        cutListener?.invoke(
            CutModel(
                points[0].x, points[0].y, points[2].x, points[2].y, points[0].x, points[0].y
            )
        )
        invalidate()
    }

    /**
     * Each edge is a strip borderWidth thick, laid inside the rectangle between the two corners
     * that share that edge.
     */
    private fun drawBorders(canvas: Canvas) {
        canvas.drawRect(
            points!![0].x * width,
            points!![0].y * height,
            points!![1].x * width,
            points!![1].y * height + borderWidth,
            borderPaint
        ); // 上边框
        canvas.drawRect(
            points!![1].x * width - borderWidth,
            points!![1].y * height,
            points!![2].x * width,
            points!![2].y * height,
            borderPaint
        ); // 右边框
        canvas.drawRect(
            points!![2].x * width,
            points!![2].y * height - borderWidth,
            points!![3].x * width,
            points!![3].y * height,
            borderPaint
        ); // 下边框
        canvas.drawRect(
            points!![3].x * width,
            points!![3].y * height,
            points!![0].x * width + borderWidth,
            points!![0].y * height,
            borderPaint
        ); // 左边框
    }

    /**
     * Fills the whole view except the crop rectangle, leaving the rectangle undimmed.
     */
    private fun drawDimmedMask(canvas: Canvas) {
        val backPath = Path();
        backPath.addRect(
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ), Path.Direction.CCW
        )

        val path1 = Path();
        // Left and right come from corners 0 and 2, and top and bottom from corners 1 and 3.
        // moveCornerPoint keeps shared coordinates equal, so these describe the same rectangle as
        // the borders.
        path1.addRect(
            RectF(
                points!![0].x * width,
                points!![1].y * height,
                points!![2].x * width,
                points!![3].y * height
            ), Path.Direction.CCW
        )
        // DIFFERENCE cuts the crop rectangle out of the full-view path.
        backPath.op(path1, Path.Op.DIFFERENCE)
        canvas.drawPath(backPath, bgPaint)
    }

    /**
     * A touch counts as inside when it is within the rectangle but outside a touchTolerance square
     * at every corner. The zone is either inset horizontally over the full height or inset
     * vertically over the full width. For a full 1000 x 2000 rectangle with tolerance 150, that is
     * x 150..850 at any y or y 150..1850 at any x, so (100,100) is left to findTouchedPoint.
     */
    private fun isInsideCropArea(event: MotionEvent): Boolean {
        return event.x >= (points!![0].x * width + touchTolerance).toInt() && event.x <= (points!![2].x * width - touchTolerance).toInt() && event.y >= points!![0].y * height && event.y <= points!![2].y * height
                || event.x >= (points!![0].x * width).toInt() && event.x <= (points!![2].x * width).toInt() && event.y >= points!![0].y * height + touchTolerance && event.y <= points!![2].y * height - touchTolerance
    }

    /**
     * Full-view rectangle, in the corner order that every method indexes by.
     */
    private fun resetPoints() {
        points = listOf(
            OverlayPoint(0f, 0f),
            OverlayPoint(1f, 0f),
            OverlayPoint(1f, 1f),
            OverlayPoint(0f, 1f)
        );
    }

    // 触摸点判断函数
    private fun findTouchedPoint(event: MotionEvent): Int {
        // A hit falls strictly inside a square of side 2 * touchTolerance centred on the corner's
        // pixel position; if several match, the first corner in list order wins.
        val touchedPoint = points
            ?.find {
                (event.x > it.x * width - touchTolerance && (event.x < it.x * width + touchTolerance) && event.y > it.y * height - touchTolerance
                        && (event.y < it.y * height + touchTolerance))
            }
        // With no hit, find gives null and indexOf(null) gives -1, which is the no-selection
        // value.
        return points?.indexOf(touchedPoint) ?: -1;
    }

    /**
     * Moves one corner, then enforces a minimum size and clamps to the view. It then copies the
     * moved coordinates to the two neighbouring corners so the shape stays an axis-aligned
     * rectangle.
     */
    private fun moveCornerPoint(selectIndex: Int, x: Float, y: Float) {
        val points = this.points ?: return
        points[selectIndex].y += y / height
        points[selectIndex].x += x / width

        // The minimum gap between opposite edges, as fractions, is twice touchTolerance, the side
        // of one corner hit box. At 1000 x 2000 this gives 0.3 and 0.15; dragging the top-left x
        // toward 0.8 with the top-right at 1 stops it at 0.7.
        val sensitivePercent = 2f * touchTolerance / width;
        val sensitivePercentHeight = 2f * touchTolerance / height;
        when (selectIndex) {
            0 -> {
                // Each corner checks its x against the corner sharing its horizontal edge and its
                // y against the corner sharing its vertical edge.
                if (points[0].x + sensitivePercent > points[1].x) {
                    points[0].x = points[1].x - sensitivePercent
                }

                if (points[0].y + sensitivePercentHeight > points[3].y) {
                    points[0].y = points[3].y - sensitivePercentHeight
                }
            }

            1 -> {
                if (points[1].x - sensitivePercent < points[0].x) {
                    points[1].x = points[0].x + sensitivePercent
                }

                if (points[1].y + sensitivePercentHeight > points[2].y) {
                    points[1].y = points[2].y - sensitivePercentHeight
                }
            }

            2 -> {

                if (points[2].x - sensitivePercent < points[3].x) {
                    points[2].x = points[3].x + sensitivePercent
                }
                if (points[2].y - sensitivePercentHeight < points[1].y) {
                    points[2].y = points[1].y + sensitivePercentHeight
                }
            }

            3 -> {
                if (points[3].x + sensitivePercent > points[2].x) {
                    points[3].x = points[2].x - sensitivePercent
                }
                if (points[3].y - sensitivePercentHeight < points[0].y) {
                    points[3].y = points[0].y + sensitivePercentHeight
                }
            }
        }

        // The 0..1 clamp runs after the gap check, so at the view edge the bound takes priority
        // over the gap.
        if (points[selectIndex].y < 0f) {
            points[selectIndex].y = 0f
        }
        if (points[selectIndex].y > 1f) {
            points[selectIndex].y = 1f
        }
        if (points[selectIndex].x < 0f) {
            points[selectIndex].x = 0f
        }
        if (points[selectIndex].x > 1f) {
            points[selectIndex].x = 1f;
        }


        // The moved corner shares its y with its horizontal neighbour and its x with its vertical
        // neighbour. Copying keeps drawing and hit tests consistent, since they read different
        // corners for each side.
        when (selectIndex) {
            0 -> {
                points[1].y = points[0].y;
                points[3].x = points[0].x;
            }

            1 -> {
                points[0].y = points[1].y;
                points[2].x = points[1].x;
            }

            2 -> {
                points[3].y = points[2].y;
                points[1].x = points[2].x;
            }

            3 -> {
                points[2].y = points[3].y;
                points[0].x = points[3].x;
            }
        }

        // Sends the top-left and bottom-right fractions, then the top-left x and y again.
        // movePoints calls this listener the same way.
        cutListener?.invoke(
            CutModel(
                points[0].x, points[0].y, points[2].x, points[2].y, points[0].x, points[0].y
            )
        );
        // Redraws with the updated rectangle.
        invalidate()
    }


}
