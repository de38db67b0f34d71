/*
 * Keeps the picture being edited and the edits on it (doodle and mosaic strokes, watermarks,
 * texts, crop frame), all in picture pixels. onDraw fits the picture into the view, storing that
 * mapping in toView and its inverse in toImage. onTouchEvent maps each touch back through toImage
 * and, by mode, extends a stroke, drags an item or moves the frame. rotate, applyCrop and reduce
 * replace the picture and move every edit with the same matrix through transformEdits. drawLayers
 * paints everything, both for the screen and for getResultBitmap.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lantavel.picture_edit.core.EditItem;
import com.lantavel.picture_edit.core.EditMode;

import java.util.ArrayList;
import java.util.List;

import callback.TextDialogRequester;

/**
 * The canvas the editing tools work on: the picture fitted into the view, with doodle and mosaic
 * strokes, watermarks and texts over it, and a crop frame. Everything is kept in picture
 * coordinates, so the result is drawn at the picture's own size.
 */
public class IMGView extends View {

    private static class Stroke {
        final Path path = new Path();
        final int color;

        Stroke(int color) {
            this.color = color;
        }
    }

    /** A watermark or a text placed on the picture; x, y is its centre. */
    private static class Item {
        /**
         * When bitmap is null the item is treated as a text, so text must then be set.
         */
        Bitmap bitmap;
        EditItem text;
        float x, y;
    }

    /**
     * The picture as currently rotated and cropped; original stays the one last passed to
     * setImageBitmap.
     */
    private Bitmap image;
    private Bitmap original;
    /**
     * Cache of the picture pixelated for mosaic strokes; set to null whenever image changes, so
     * drawLayers builds it again.
     */
    private Bitmap pixelated;
    private EditMode mode = EditMode.NONE;
    private int penColor = Color.RED;
    /**
     * Crop frame aspect; 0 or less means no fixed ratio and a frame covering the whole picture.
     */
    private float ratio;

    private final List<Stroke> doodles = new ArrayList<>();
    /**
     * Strokes taken off by undoDoodle, newest last, for redoDoodle.
     */
    private final List<Stroke> undone = new ArrayList<>();
    private final List<Path> mosaics = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();
    private final RectF clip = new RectF();

    /**
     * Set in onDraw for each frame; until the first draw both are identity.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    /** Maps the edits' coordinates back to the picture as it came, for reduce. */
    private final Matrix editsToOriginal = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private Path touchPath;
    private Item touchItem;
    /**
     * The text item last tapped; editTextItem replaces its text instead of adding a new item.
     */
    private Item editingItem;
    private TextDialogRequester requester;
    private float lastX, lastY, downX, downY;

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new picture: the edits on the previous one are dropped. */
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        original = bitmap;
        pixelated = null;
        doodles.clear();
        undone.clear();
        mosaics.clear();
        items.clear();
        editingItem = null;
        // The new picture is its own original, so there is no rotation or crop to undo.
        editsToOriginal.reset();
        resetClip();
        invalidate();
    }

    public void setMode(EditMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void undoDoodle() {
        // The stroke is moved rather than deleted, so redoDoodle can put it back; with nothing to
        // undo, only a redraw happens.
        if (!doodles.isEmpty()) undone.add(doodles.remove(doodles.size() - 1));
        invalidate();
    }

    public void redoDoodle() {
        if (!undone.isEmpty()) doodles.add(undone.remove(undone.size() - 1));
        invalidate();
    }

    public void undoMosaic() {
        // Mosaic strokes are removed outright; there is no redo list for them.
        if (!mosaics.isEmpty()) mosaics.remove(mosaics.size() - 1);
        invalidate();
    }

    public void addWatermark(Bitmap watermark) {
        if (image == null || watermark == null) return;
        Item item = new Item();
        item.bitmap = watermark;
        item.x = image.getWidth() / 2f;
        item.y = image.getHeight() / 2f;
        items.add(item);
        invalidate();
    }

    /**
     * Puts the typed text on the picture: it replaces the text last tapped, else it is added in
     * the centre. A tap on a text later asks the requester for the dialog again.
     */
    public void editTextItem(EditItem text, TextDialogRequester requester) {
        // requester is stored before the checks, so later taps on a text can still ask for the
        // dialog even when nothing is placed now.
        this.requester = requester;
        if (image == null || text == null) return;
        Item item = editingItem;
        if (item == null) {
            item = new Item();
            item.x = image.getWidth() / 2f;
            item.y = image.getHeight() / 2f;
            items.add(item);
        }
        item.text = text;
        // Cleared so the next typed text becomes a new item unless another text is tapped first.
        editingItem = null;
        invalidate();
    }

    /** The crop frame keeps short side / long side = ratio (at most 1), the long side along the picture's. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        resetClip();
        invalidate();
    }

    /** Turns the picture a quarter clockwise; the frame is laid anew. */
    public void rotate() {
        if (image == null) return;
        Matrix m = new Matrix();
        m.postRotate(90);
        // The edits need the same shift to 0, 0 that createBitmap gives the pixels, and it depends
        // on the new width, so the translate is added after image is replaced. For a 400x300
        // picture, point (100, 50) rotates to (-50, 100) and then moves to (250, 100) in the
        // 300x400 picture.
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);
        m.postTranslate(image.getWidth(), 0);
        transformEdits(m);
        pixelated = null;
        resetClip();
        invalidate();
    }

    private void transformEdits(Matrix m) {
        // Undone strokes move too, so a redo after a rotate or crop lands in the right place.
        for (Stroke stroke : doodles) stroke.path.transform(m);
        for (Stroke stroke : undone) stroke.path.transform(m);
        for (Path path : mosaics) path.transform(m);
        float[] p = new float[2];
        for (Item item : items) {
            p[0] = item.x;
            p[1] = item.y;
            m.mapPoints(p);
            item.x = p[0];
            item.y = p[1];
        }
        // preConcat puts the newest inverse first, so a point goes back through the latest change,
        // then the older ones. After a crop at (10, 20) and then a rotate, reduce undoes the
        // rotate first and then adds 10, 20 back.
        Matrix back = new Matrix();
        m.invert(back);
        editsToOriginal.preConcat(back);
    }

    /** Back to the picture as it came, before rotating or cropping. */
    public void reduce() {
        image = original;
        // A copy is passed because transformEdits preConcats onto editsToOriginal itself; the
        // reset that follows drops that.
        transformEdits(new Matrix(editsToOriginal));
        editsToOriginal.reset();
        pixelated = null;
        ratio = 0;
        resetClip();
        invalidate();
    }

    public void applyCrop() {
        if (image == null) return;
        // The frame is rounded to whole pixels and its size cut so it ends inside the picture, at
        // least 1 px. A frame (10.4, 20.6)-(110.4, 220.6) on a 400x300 picture gives left 10, top
        // 21, width 100 and height min(200, 279) = 200.
        int left = Math.round(clip.left), top = Math.round(clip.top);
        int width = Math.max(1, Math.min(Math.round(clip.width()), image.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(clip.height()), image.getHeight() - top));
        image = Bitmap.createBitmap(image, left, top, width, height);
        Matrix shift = new Matrix();
        // The kept area now starts at 0, 0, so every edit moves by -left, -top.
        shift.setTranslate(-left, -top);
        transformEdits(shift);
        pixelated = null;
        resetClip();
        invalidate();
    }

    /** The picture with every stroke and item drawn in, at the picture's size; null without one. */
    public Bitmap getResultBitmap() {
        if (image == null) return null;
        // Drawn without toView, so edits land at their picture coordinates; stroke and text sizes
        // still come from strokeWidth, and so from the last on-screen scale.
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawLayers(new Canvas(result));
        return result;
    }

    public Bitmap saveBitmap() {
        return getResultBitmap();
    }

    private void resetClip() {
        if (image == null) return;
        float w = image.getWidth(), h = image.getHeight();
        if (ratio <= 0) {
            clip.set(0, 0, w, h);
            return;
        }
        float cw, ch;
        if (w >= h) {
            // The frame is the largest centred one with that ratio that fits, with its long side
            // along the picture's. For a 400x300 picture, ratio 0.5 gives ch = min(300, 200) = 200
            // and cw = 400, so the frame is (0, 50)-(400, 250); ratio 1 gives a 300x300 frame at
            // (50, 0).
            ch = Math.min(h, w * ratio);
            cw = ch / ratio;
        } else {
            cw = Math.min(w, h * ratio);
            ch = cw / ratio;
        }
        clip.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    /**
     * Turns a size in dp into picture pixels that show at that size on screen: dp times density,
     * divided by the view's scale. With density 2 and scale 0.5, 4 dp gives 16 picture pixels,
     * which show as 8 screen pixels. A scale of 0 or less falls back to 1, so there is no division
     * by zero.
     */
    private float strokeWidth(float dp) {
        float[] values = new float[9];
        toView.getValues(values);
        float scale = values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;
        return dp * getResources().getDisplayMetrics().density / scale;
    }

    private void drawLayers(Canvas canvas) {
        // The shader left over from the mosaic pass is cleared, so the picture itself is drawn
        // plainly.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(image, 0, 0, paint);
        if (!mosaics.isEmpty()) {
            if (pixelated == null) {
                // Shrinks to about 48 blocks along the longer side, then scales back up without
                // filtering, so the blocks keep hard edges. 960x720 gives step 20, a 48x36 copy
                // and blocks of 20 px; pictures under 48 px get step 1.
                int step = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 48);
                Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / step),
                        Math.max(1, image.getHeight() / step), false);
                pixelated = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), false);
            }
            // The shader bitmap has the picture's size and origin, so each stroke shows the
            // pixelated copy exactly over the area it covers.
            paint.setShader(new BitmapShader(pixelated, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth(24));
            for (Path path : mosaics) canvas.drawPath(path, paint);
            paint.setShader(null);
        }
        // Doodles are drawn over mosaics, and items over both.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth(4));
        for (Stroke stroke : doodles) {
            paint.setColor(stroke.color);
            canvas.drawPath(stroke.path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Item item : items) {
            if (item.bitmap != null) {
                canvas.drawBitmap(item.bitmap, item.x - item.bitmap.getWidth() / 2f,
                        item.y - item.bitmap.getHeight() / 2f, paint);
            } else {
                // Text is centred on x with y as its baseline; bounds uses the same text size for
                // hit tests.
                paint.setColor(item.text.getColor());
                paint.setTextSize(strokeWidth(22));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(item.text.getText(), item.x, item.y, paint);
            }
        }
        paint.setColor(Color.BLACK);
    }

    private RectF bounds(Item item) {
        if (item.bitmap != null) {
            float hw = item.bitmap.getWidth() / 2f, hh = item.bitmap.getHeight() / 2f;
            return new RectF(item.x - hw, item.y - hh, item.x + hw, item.y + hh);
        }
        // This sets the shared paint's text size, which measureText reads; the hit box runs from
        // one text size above the baseline down to it.
        paint.setTextSize(strokeWidth(22));
        float hw = paint.measureText(item.text.getText()) / 2f, h = paint.getTextSize();
        return new RectF(item.x - hw, item.y - h, item.x + hw, item.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) return;
        // Fit-centre: the smaller of the two scales keeps the whole picture visible, and the rest
        // is split evenly. A 400x300 picture in a 1080x1920 view scales by 2.7 and moves down
        // (1920-810)/2 = 555.
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((getWidth() - image.getWidth() * scale) / 2, (getHeight() - image.getHeight() * scale) / 2);
        toView.invert(toImage);
        canvas.save();
        canvas.concat(toView);
        drawLayers(canvas);
        // The frame is shown only in CLIP mode; getResultBitmap never draws it.
        if (mode == EditMode.CLIP) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth(2));
            canvas.drawRect(clip, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) return false;
        float[] p = {event.getX(), event.getY()};
        // Touches are mapped into picture coordinates, so edits stay in place however the view is
        // sized.
        toImage.mapPoints(p);
        float x = p[0], y = p[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                if (mode == EditMode.DOODLE) {
                    Stroke stroke = new Stroke(penColor);
                    touchPath = stroke.path;
                    doodles.add(stroke);
                    // A new stroke empties the redo list, so redoDoodle can only bring back
                    // strokes undone since the last one drawn.
                    undone.clear();
                } else if (mode == EditMode.MOSAIC) {
                    touchPath = new Path();
                    mosaics.add(touchPath);
                } else if (mode == EditMode.NONE) {
                    touchItem = null;
                    // Searches from the last item added, which is drawn on top, so the visible one
                    // is picked where items overlap.
                    for (int i = items.size() - 1; i >= 0 && touchItem == null; i--) {
                        if (bounds(items.get(i)).contains(x, y)) touchItem = items.get(i);
                    }
                }
                // Only DOODLE and MOSAIC set touchPath; in NONE and CLIP it is still null from the
                // previous ACTION_UP.
                if (touchPath != null) touchPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchPath != null) {
                    touchPath.lineTo(x, y);
                } else if (touchItem != null) {
                    // Items move by the change since the previous event, since lastX and lastY are
                    // updated after every event.
                    touchItem.x += x - lastX;
                    touchItem.y += y - lastY;
                } else if (mode == EditMode.CLIP) {
                    // The shift is clamped so the frame stays inside the picture; with clip.left
                    // at 5, a drag of -20 moves it by only -5.
                    float dx = Math.max(-clip.left, Math.min(x - lastX, image.getWidth() - clip.right));
                    float dy = Math.max(-clip.top, Math.min(y - lastY, image.getHeight() - clip.bottom));
                    clip.offset(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap on a text opens the dialog again for it
                if (touchItem != null && touchItem.text != null && requester != null
                        && Math.hypot(x - downX, y - downY) < strokeWidth(8)) {
                    // A touch that ends less than 8 dp, turned into picture pixels, from its start
                    // counts as a tap; remembering the item makes the next editTextItem replace
                    // its text.
                    editingItem = touchItem;
                    requester.onTextEditRequested();
                }
                touchPath = null;
                touchItem = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }
}
