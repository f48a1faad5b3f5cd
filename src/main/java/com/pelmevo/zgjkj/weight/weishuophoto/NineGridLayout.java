/*
 * An abstract ViewGroup that shows a post's images either as one sized picture or as a grid of
 * square cells, placing each child itself with layout() instead of measuring children. setUrlList
 * copies the URLs; the first onLayout computes the width and cell size and only then builds the
 * children, while later setUrlList calls rebuild straight away. A single image is sized from w and
 * h values in its URL query, or by the subclass through loadImageSized; several images get rows
 * and columns from computeGrid and a container height from updateHeight. Subclasses supply image
 * loading and the tap action.
 */
package com.pelmevo.zgjkj.weight.weishuophoto;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微说中Gridview代码
 */

public abstract class NineGridLayout extends ViewGroup {

    // 可能用到的对外属性
    // 列数
    private int columns;
    // 行数
    private int rows;
    // 图片间距
    private float spacing = 3;
    // 默认显示所有图片
    private boolean showAll = true;

    // 存储图片url集合
    private List<String> urlList = new ArrayList<String>();

    // 控件宽度
    private int width;
    // 单张图片的尺寸
    private int cellSize;
    // 首次布局前为 true
    private boolean needsLayout = true;

	/**
	 * Set only when the context is an Activity; otherwise it stays null.
	 */
	protected Activity activity;
	protected Context context;

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);

        // init sets spacing to 5dp first, so a spacing given in the layout takes precedence.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        spacing = a.getDimension(0, spacing);
        a.recycle();
    }

    private void init(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // The list is still empty during construction, so a new view starts hidden until
        // setUrlList gives it URLs.
        if (sizeOf(urlList) == 0)
            setVisibility(View.GONE);
        // Default spacing is 5 dp in pixels; a spacing attribute read afterwards in the
        // two-argument constructor replaces it.
        this.setSpacing(CommonUtils.dp2px(context, 5));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: width 300 px and spacing 15 px give cellSize (300 - 30) / 3 = 90.
        width = r - l;
        // 9宫格排列方式
        cellSize = (int)((width - spacing*2) / 3);
        // Children are built only on the first pass; later layouts just refresh width and
        // cellSize, and tile positions come from rebuild, not from here.
        if (needsLayout) {
            refresh();
            needsLayout = false;
        }
    }

    /**
     * 设置间距
     *
     * @param spacing 间距（px）
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    /**
     * 设置是否显示所有图片
     *
     * @param showAll 是否显示所有图片
     */
    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }


    /**
     * 设置urlList
     *
     * @param urlList url集合
     */
    public void setUrlList(List<String> urlList) {
        // An empty or null list hides the view and returns without touching the stored URLs.
        if (sizeOf(urlList) == 0) {
            setVisibility(View.GONE);
            return ;
        }
        setVisibility(View.VISIBLE);
        // The URLs are copied, so later changes to the caller's list do not reach the grid.
        this.urlList.clear();
        this.urlList.addAll(urlList);
        // Before the first layout the width is unknown, so building waits for onLayout.
        if (!needsLayout)
            refresh();
    }

    public void refresh() {
        rebuild();
    }

    private void rebuild() {
        // Every rebuild starts with no children, so old images and any "+N" overlay are dropped.
        this.removeAllViews();

        // 处理三种不同的情况
        int size = sizeOf(urlList);

        if(size > 0)
            setVisibility(View.VISIBLE);
        else
            setVisibility(View.GONE);

        // A lone image is sized to its own aspect ratio; two or more go into the grid below.
        if (size == 1) {


            final String url = urlList.get(0);

            GridImageView imageView = createImageView(0, url);

            Map<String, String> sizeParams = parseSizeParams(url);
            // No w or h in the query: the picture becomes one square cell and the container is one
            // cell high.
            if (sizeParams == null || sizeParams.size()==0) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = cellSize;
                setLayoutParams(layoutParams);
                imageView.layout(0, 0, cellSize, cellSize);
                setItemSize(imageView, cellSize, cellSize);

            } else {
                // A bare "w" or "h" is stored as "", which, like a non-numeric value, reads as 0.
                int w = parseSizeParam(sizeParams.get("w"));
                int h = parseSizeParam(sizeParams.get("h"));
                // Bounds relative to the view width: with width 300, maxWidth is 200 and minWidth
                // 100.
                int maxWidth = (int) (width * 2 / 3.0F);
                int minWidth = width / 3;
                // Portrait: w 400, h 800 is taller than 200, so the width becomes 400 * 200 / 800
                // = 100, giving 100 x 200; w 50, h 80 is under minWidth, giving 62 x 100; w 120, h
                // 150 scales up to 160 x 200.
                if (h > w) {
                    if (h > maxWidth) {
                        int maxHeight = maxWidth;

                        int finalWidth = w * maxHeight / h;
                        if (finalWidth < minWidth) {
                            finalWidth = minWidth;
                            maxHeight = maxWidth;
                        }
                        setItemSize(imageView, finalWidth, maxHeight);
                    } else {
                        if (h < minWidth) {
                            w = w * minWidth / h;
                            h = minWidth;
                        } else {
                            w = w * maxWidth / h;
                            h = maxWidth;
                        }
                        setItemSize(imageView, w, h);
                    }
                } else if (h < w) {
                    if (w > maxWidth) {
                        h = h * maxWidth / w;
                        w = maxWidth;
                        if (h < minWidth) {
                            h = minWidth;
                            w = maxWidth;
                        }
                        setItemSize(imageView, w, h);
                    } else {
                        if (w < minWidth) {
                            h = h * minWidth / w;
                            w = minWidth;
                        } else {
                            h = h * maxWidth / w;
                            w = maxWidth;
                        }
                        setItemSize(imageView, w, h);
                    }
                } else {
                    // Square: a zero size falls back to cellSize, a side over maxWidth is capped
                    // to it, and anything else keeps its own size.
                    if(w==0 || h == 0) {
                        h = w = this.cellSize;
                    }
                    else if (w > maxWidth) {
                        h = w = maxWidth;
                    }
                    setItemSize(imageView, w, h);
                }
            }
            // loadImageSized decides who places the image: true puts it into grid cell 0 through
            // layoutItem, which also loads it; false only adds the already sized view and leaves
            // loading to the subclass.
            boolean usePreSet = loadImageSized(imageView, url, width);
            if(usePreSet){
                layoutItem(imageView, 0, url, false);
            }
            else {
                addView(imageView);
            }
        } else{
            // Reached for zero images too: computeGrid(0) gives one row of zero columns and the
            // loop adds nothing.
            computeGrid(size);
            updateHeight();
            for (int i = 0; i < size; i++) {
                final String url = urlList.get(i);
                // With showAll false at most nine tiles are added; with more than nine, the ninth
                // (index 8) gets the "+N" overlay and the loop stops. Example: 12 URLs show eight
                // images plus a ninth tile marked "+3".
                if (!showAll) {
                    // 默认前9张图
                    if (i < 8) {
                        GridImageView iv = createImageView(i, url);
                        layoutItem(iv, i, url, false);
                    } else {
                        // 超过9张图
                        if (size > 9) {
                            GridImageView iv = createImageView(i, url);
                            layoutItem(iv, i, url, true);
                            break;
                        } else {
                            GridImageView iv = createImageView(i, url);
                            layoutItem(iv, i, url, false);
                        }
                    }
                } else {
                    GridImageView iv = createImageView(i, url);
                    layoutItem(iv, i, url, false);
                }
            }
        }

    }

    private void updateHeight(){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Example: 3 rows of 90 px cells with 15 px spacing give 270 + 30 = 300 px.
        layoutParams.height = (int)(cellSize * rows + spacing * (rows-1));
        setLayoutParams(layoutParams);
    }

    private GridImageView createImageView(final int position, final String url) {
        GridImageView imageView = new GridImageView(context);
        imageView.setBackgroundColor(Color.parseColor("#77e5e5e5"));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the internal list, not a copy, together with the tapped index.
                onImageClick(position, url, urlList);
            }
        });
        return imageView;
    }


    // 将url中的w、h截取出来
    public static Map<String, String> parseSizeParams(String url) {
        // Only "w" and "h" are kept, from a query lower-cased by extractQuery. Example:
        // "w=600&h=400&x=1" yields w "600" and h "400"; a bare "w" yields ""; a later duplicate
        // key overwrites an earlier one. The map is empty, never null, when there is no query.
        Map<String, String> params = new HashMap<>();
        String query = extractQuery(url);
        if (query == null){
            return params;
        }
        String[] values = query.split("[&]");
        for (String item : values) {
            String[] entry = item.split("[=]");
            if (entry.length > 1){
                if(entry[0].equals("w") || entry[0].equals("h") ) {
                        params.put(entry[0], entry[1]);
                }
            }
            else if(!"".equals(entry[0])){
                    if(entry[0].equals("w") || entry[0].equals("h") )
                        params.put(entry[0], "");
            }
        }
        return params;
    }

    // 截取url中?后的参数部分
    private static String extractQuery(String url) {
        // The whole URL is lower-cased, so the returned query is lower-case too.
        String temp = url.trim().toLowerCase();
        String[] arrays = temp.split("[?]");
        // Only the text between the first and second '?' is returned; a URL with nothing after '?'
        // gives null, because split drops the trailing empty part.
        if(temp.length() > 1 && arrays.length > 1){
            if (arrays[1] != null){
                return arrays[1];
            }
        }
        return null;
    }

    private void layoutItem(GridImageView imageView, int position, String url, boolean isLast) {
        // Same formula as cellSize in onLayout.
        int size = (int)((width - spacing*2) / 3);
        int[] xy = gridPosition(position);
        // 九宫格排列方式
        int l = (int)((size + spacing) * xy[1]);
        int t = (int)((size + spacing) * xy[0]);
        int r = size + l;
        int b = size + t;
        imageView.layout(l, t, r, b);
        addView(imageView);
        if (isLast) {
            // 超过9张图后最后一张图需要做处理
            int subCount = sizeOf(urlList) - 9;
            if ((subCount) > 0) {
                TextView subCountView = new TextView(context);
                subCountView.setText("+" + String.valueOf(subCount));
                subCountView.setTextColor(Color.WHITE);
                // Pushes the text down about half a cell minus one line of size-30 text.
                subCountView.setPadding(0, size / 2 - textHeight(30), 0, 0);
                subCountView.setTextSize(30);
                subCountView.setGravity(Gravity.CENTER);
                subCountView.setBackgroundColor(Color.BLACK);
                // Alpha 120 of 255, so the image shows through the black cover.
                subCountView.getBackground().setAlpha(120);
                subCountView.layout(l, t, r, b);
                addView(subCountView);
            }
        }
        // 加载图片
        loadImage(imageView, url);
    }

    /**
     * Maps an index to {row, column} by scanning every cell; an index beyond rows * columns leaves
     * {0, 0}.
     */
    private int[] gridPosition(int position) {
        int[] point = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == position) {
                    point[0] = i;
                    point[1] = j;
                }
            }
        }
        return point;
    }

    private void computeGrid(int length) {
        // Layouts: 2 images give one row of two, 3 and 4 give 2 x 2, 5 and 6 give 2 x 3, and 7 or
        // more use 3 columns with ceil(n / 3) rows when showAll is set, else 3 rows. Example: 10
        // images with showAll give 4 rows.
        if (length <= 2) {
            rows = 1;
            columns = length;

        } else if (length <= 3) {
            rows = 2;
            columns = 2;
        } else if(length<= 6){
            rows = 2;
            columns = 3;

            if(length == 4){
                columns = 2;
            }
        } else {
            columns = 3;
            if (showAll) {
                rows = length / 3;
                if (length % 3 > 0)
                    rows++;
            } else {
                rows = 3;
            }
        }
    }

    /**
     * Sizes the child and also sets this view's own height to match, so a single image decides the
     * container height.
     */
    protected void setItemSize(GridImageView gridImageView, int width, int height) {

        LayoutParams params = new LayoutParams(width, height);
        gridImageView.setLayoutParams(params);
        gridImageView.layout(0, 0, width, height);
        LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    private int sizeOf(List<String> urlList) {
        return urlList == null ? 0 : urlList.size();
    }

    protected static int parseSizeParam(String value) {
        if (value == null)
            return 0;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Line height for a plain Paint at the given size: descent minus ascent, rounded up.
     */
    private int textHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int)Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * Called only for a single image, with the current view width; return true to have the base
     * place and load it as grid cell 0, false if the subclass handles sizing and loading itself.
     */
    protected abstract boolean loadImageSized(GridImageView imageView, String url, int width);

    // 子类实现的图片加载
    protected abstract void loadImage(GridImageView imageView, String url);

    // 子类实现的图片点击行为
    protected abstract void onImageClick(int position, String url, List<String> urlList);
}
