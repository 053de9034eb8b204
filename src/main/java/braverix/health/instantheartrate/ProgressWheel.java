/*
 * Custom view that draws a filled centre, a rim, two contour outlines, a progress arc and centred
 * text. The constructor reads sizes, colours and text from styled attributes, and onMeasure forces
 * the view into a square. onSizeChanged derives the drawing rectangles from the size and padding
 * and sets up every Paint, which onDraw then uses. progress holds the arc angle in degrees, and
 * isSpinning chooses between a fixed-length moving bar and an arc that grows from the top.
 * nextSpinStep advances progress and posts message 0 to spinHandler, a ProgressWheelHandler built
 * around this view.
 */
package braverix.health.instantheartrate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {

    //Sizes (with defaults)
    private int layout_height = 0;
    private int layout_width = 0;
    private int fullRadius = 100;
    private int circleRadius = 80;
    /**
     * Sweep in degrees of the bar drawn while isSpinning is set.
     */
    private int barLength = 60;
    /**
     * Stroke width of the progress arc, and also how far circleBounds is inset from the padded
     * edges.
     */
    private int barWidth = 20;
    /**
     * Stroke width of the rim; half of it, plus half of contourSize, sets how far the two contour
     * rectangles sit from circleBounds.
     */
    private int rimWidth = 20;
    private int textSize = 20;
    /**
     * Stroke width of both contour outlines; for a Paint, 0 means a one-pixel hairline.
     */
    private float contourSize = 0;

    //Padding (with defaults)
    private int paddingTop = 5;
    private int paddingBottom = 5;
    private int paddingLeft = 5;
    private int paddingRight = 5;

    //Colors (with defaults)
    private int barColor = 0xAA000000;
    private int contourColor = 0xAA000000;
    /**
     * Fully transparent by default, so the centre fill is invisible unless an attribute sets a
     * colour.
     */
    private int circleColor = 0x00000000;
    private int rimColor = 0xAADDDDDD;
    private int textColor = 0xFF000000;

    //Paints
    private android.graphics.Paint barPaint = new android.graphics.Paint();
    private android.graphics.Paint circlePaint = new android.graphics.Paint();
    private android.graphics.Paint rimPaint = new android.graphics.Paint();
    private android.graphics.Paint textPaint = new android.graphics.Paint();
    private android.graphics.Paint contourPaint = new android.graphics.Paint();

    //Rectangles
    @SuppressWarnings("unused")
    private RectF rectBounds = new RectF();
    private RectF circleInnerContour = new RectF();
    private RectF circleOuterContour = new RectF();
    /**
     * All rectangles start empty and get their real bounds only in onSizeChanged, so nothing
     * visible is drawn before the first size is known.
     */
    private RectF circleBounds = new RectF();

    //Animation
    //Spin speed read from the attributes
    int spinSpeed = 2;

    //The number of milliseconds to wait inbetween each draw
    int delayMillis = 0;
    /**
     * nextSpinStep sends message 0 to this handler, and stopSpinning removes any pending message
     * 0.
     */
    Handler spinHandler = new ProgressWheelHandler(this);

    /**
     * Read only by onDraw to choose the drawing mode; nextSpinStep always clears it.
     */
    boolean isSpinning = false;

    //used to set the sweep angle of the circle for animation
    int progress = 0;

    //Text
    private String labelText = "";
    /**
     * Lines of labelText; onDraw draws each entry.
     */
    private String[] splitText = {};

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The integer indices passed to the getters below are positions within
        // WheelAttributeIds.attrIdsExtra, not resource ids, so they must follow that array's
        // order.
        final TypedArray a = context.obtainStyledAttributes(attrs, WheelAttributeIds.
                attrIdsExtra);

        this.barWidth = (int) a.getDimension(10, this.barWidth);
        this.rimWidth = (int) a.getDimension(5, this.rimWidth);
        // Read as a dimension and truncated to an int.
        this.spinSpeed = (int) a.getDimension(6, this.spinSpeed);
        this.delayMillis = a.getInteger(7, this.delayMillis);
        if (this.delayMillis < 0) this.delayMillis = 0;
        this.barColor = a.getColor(3, barColor);
        this.barLength = (int) a.getDimension(11, this.barLength);
        this.textSize = (int) a.getDimension(2, textSize);
        this.textColor = a.getColor(1, textColor);
        if (a.hasValue(0)) {
            // Without this attribute, labelText stays empty and splitText stays an empty array, so
            // no text is drawn.
            setText(a.getString(0));
        }
        this.rimColor = a.getColor(4, rimColor);
        this.circleColor = a.getColor(8, this.circleColor);
        this.contourColor = a.getColor(12, this.contourColor);
        this.contourSize = a.getDimension(13, this.contourSize);

        // The TypedArray must be recycled once read; every value has already been copied into a
        // field.
        a.recycle();
    }

    public final void reset() {
        this.progress = 0;
        this.setText("0%");
        this.invalidate();
    }

    public final void setText(String text){
        this.labelText = text;
        // Splits on newlines, so "72\nBPM" gives two entries; String.split drops trailing empty
        // strings. setText does not invalidate, so new text shows at the next redraw; reset calls
        // invalidate itself.
        this.splitText = labelText.split("\n");
    }

    //----------------------------------
    //Animation stuff
    //----------------------------------

    public final void stopSpinning() {
        isSpinning = false;
        progress = 0;
        // Drops a step message still waiting in the queue. progress returns to 0, but no redraw is
        // requested here.
        spinHandler.removeMessages(0);
    }


    /**
     * Advances the bar by one degree and notifies the handler.
     */
    public final void nextSpinStep() {
        // With isSpinning cleared, onDraw draws an arc from the top whose sweep is progress, not
        // the moving bar.
        isSpinning = false;
        progress = progress+1;

        // progress runs from 0 to 360: a step from 360 gives 361, which wraps to 0, so the full
        // circle is shown once before the arc restarts.
        if (progress > 360) {
            progress = 0;
        }
        spinHandler.sendEmptyMessage(0);
    }

    //----------------------------------
    //Padding
    //----------------------------------

    @Override
    public int getPaddingBottom(){
        // These four overrides return the class's own fields instead of View's padding, so this
        // class's size and geometry calculations use those fields; onSizeChanged grows them.
        return paddingBottom;
    }

    @Override
    public int getPaddingLeft(){
        return paddingLeft;
    }

    @Override
    public int getPaddingRight(){
        return paddingRight;
    }

    @Override
    public int getPaddingTop(){
        return paddingTop;
    }

    //----------------------------------
    //Drawing
    //----------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Draw the inner circle
        canvas.drawArc(circleBounds, 360, 360, false, circlePaint);

        //Draw the rim
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);

        //Draw the contour
        canvas.drawArc(circleOuterContour, 360, 360, false, contourPaint);
        canvas.drawArc(circleInnerContour, 360, 360, false, contourPaint);

        //Draw the spinning bar

        if (isSpinning) {
            // Canvas angles start at 3 o'clock and run clockwise, so subtracting 90 puts progress
            // 0 at 12 o'clock; the bar keeps a fixed sweep of barLength degrees.
            canvas.drawArc(circleBounds, progress - 90, (barLength), false, barPaint);
        } else {
            // Grows clockwise from 12 o'clock: progress 90 fills a quarter circle ending at 3
            // o'clock.
            canvas.drawArc(circleBounds, -90, (progress), false, barPaint);
        }

        // Distance from the vertical centre down to the baseline that centres the text box. With
        // ascent -15 and descent 5, (5 - (-15)) / 2 - 5 = 5.
        float verticalOffset = ((textPaint.descent() - textPaint.ascent()) / 2) - textPaint.descent();

        for (String line : splitText) {
            float horizontalOffset = textPaint.measureText(line) / 2;
            // Each line is drawn at the same horizontal centre and the same baseline; no vertical
            // step is added per line.
            canvas.drawText(line, this.getWidth() / 2 - horizontalOffset, this.getHeight() / 2 + verticalOffset, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = getPaddingTop() + getPaddingBottom();

        // Takes the smaller of the padded width and height as the side of a square. For 300×200
        // with padding 5 on each side, 290 and 190 give 190, and the measured size is 200×200.
        int smallValue = viewWidth - widthPadding;

        if (smallValue > viewHeight - heightPadding) {
            smallValue = viewHeight - heightPadding;
        }

        setMeasuredDimension(getPaddingLeft()+smallValue+getPaddingRight(), getPaddingTop()+smallValue+getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        layout_width = w;
        layout_height = h;

        // Centres a square in a non-square size by splitting the surplus between opposite
        // paddings. For w 300 and h 200, smallDifference is 100, so left and right padding each
        // grow by 50.
        int smallValue = Math.min(layout_width, layout_height);
        int smallDifference = layout_width - smallValue;
        int lowerDifference = layout_height - smallValue;

        // getPaddingTop returns the field being assigned, so each size change adds to the padding
        // left by the previous one rather than starting again from the defaults.
        paddingTop = this.getPaddingTop() + (lowerDifference / 2);
        paddingBottom = this.getPaddingBottom() + (lowerDifference / 2);
        paddingLeft = this.getPaddingLeft() + (smallDifference / 2);
        paddingRight = this.getPaddingRight() + (smallDifference / 2);

        this.rectBounds = new RectF(paddingLeft, paddingTop, this.getWidth() - paddingRight, this.getHeight() - paddingBottom);
        // Inset by barWidth on every side; the centre fill, rim and bar are all drawn on this
        // rectangle, with their strokes centred on its edge.
        this.circleBounds = new RectF(paddingLeft + barWidth, paddingTop + barWidth, this.getWidth() - paddingRight - barWidth, this.getHeight() - paddingBottom - barWidth);
        // The inner and outer contours lie half a rim width plus half a contour width inside and
        // outside circleBounds, so their strokes meet the rim's two edges.
        this.circleInnerContour = new RectF(circleBounds.left + (rimWidth / 2.0f) + (contourSize / 2.0f), circleBounds.top + (rimWidth / 2.0f) + (contourSize / 2.0f), circleBounds.right - (rimWidth / 2.0f) - (contourSize / 2.0f), circleBounds.bottom -  (rimWidth / 2.0f) - (contourSize / 2.0f));
        this.circleOuterContour = new RectF(circleBounds.left - (rimWidth / 2.0f) - (contourSize / 2.0f), circleBounds.top - (rimWidth / 2.0f) - (contourSize / 2.0f), circleBounds.right + (rimWidth / 2.0f) + (contourSize / 2.0f), circleBounds.bottom +  (rimWidth / 2.0f) + (contourSize / 2.0f));
        fullRadius = (this.getWidth()-paddingRight-barWidth) / 2;
        circleRadius = fullRadius - barWidth + 1;

        // The colour and width fields reach the Paints only here, so onDraw uses default Paint
        // settings until the first size change.
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);


        rimPaint.setColor(rimColor);
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);


        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);


        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);

        contourPaint.setColor(contourColor);
        contourPaint.setAntiAlias(true);
        contourPaint.setStyle(Paint.Style.STROKE);
        contourPaint.setStrokeWidth(contourSize);

        invalidate();
    }

}
