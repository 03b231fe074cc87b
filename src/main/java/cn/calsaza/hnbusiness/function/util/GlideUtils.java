/*
 * Loads images into an ImageView through Glide, with rounded-corner, circular, first-video-frame
 * and self-resizing variants. Every public entry point first calls isParamsValid and returns
 * silently when the context or view cannot be used. Rounded loads build their RequestOptions in
 * withOptions, which maps a SCALE_* code to a Glide scaling transformation followed by the corner
 * transformation from roundCorners. When the radius is non-zero they also attach a thumbnail
 * request from loadHolder that draws the holder resource with the same corners. Circular loads use
 * withCircleOptions and loadCircleHolder instead, and the fit and max-box loads attach a
 * RequestListener that rewrites the view's layout params once the drawable arrives.
 */
package cn.calsaza.hnbusiness.function.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * All members are static and no state is kept between calls apart from the constants, so calls can
 * be made in any order.
 */
public class GlideUtils {

    /**
     * This is the sentinel holderId meaning "no placeholder". The load methods and withOptions
     * compare against this value before using the id as a drawable resource.
     */
    public static final int NULL_HOLDER_ID = -1;

    /**
     * Loads a drawable resource id (imgUrl is an int here) with all four corners rounded by
     * radius. A radius of 0 loads without any thumbnail. Any other radius shows a rounded copy of
     * holderId as a thumbnail while the main image loads.
     */
    public static void load(Context context, int imgUrl, float radius,
                            int scaleType,
                            int holderId,
                            ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }
        // withOptions turns off the disk cache and skips the memory cache, so each call decodes
        // the resource again rather than reusing an earlier result.
        RequestOptions options = withOptions(context, radius, RoundedCornersTransformation.CornerType.ALL, scaleType, holderId);
        if (radius == 0) {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).into(view);
        } else {
            // The thumbnail is a separate request that loads holderId itself as a resource,
            // center-cropped and rounded like the main image, so the placeholder shape matches the
            // final image.
            Glide.with(context).asDrawable().load(imgUrl).apply(options).thumbnail(loadRoundHolder(context, radius, holderId)).into(view);
        }
    }

    /**
     * Same as the resource-id overload above, but only the corners selected by cornerType are
     * rounded, and the thumbnail uses that same cornerType.
     */
    public static void load(Context context, int imgUrl, float radius, RoundedCornersTransformation.CornerType cornerType,
                            int scaleType,
                            int holderId,
                            ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        RequestOptions options = withOptions(context, radius, cornerType, scaleType, holderId);
        if (radius == 0) {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).into(view);
        } else {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).thumbnail(loadHolder(context, cornerType, radius, holderId)).into(view);
        }
    }

    /**
     * Loads from a String model, such as a URL or file path that Glide can resolve, with the
     * corners selected by cornerType. The holder thumbnail is added only when radius is non-zero.
     */
    public static void load(Context context, String imgUrl, float radius, RoundedCornersTransformation.CornerType cornerType,
                            int scaleType,
                            int holderId,
                            ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        RequestOptions options = withOptions(context, radius, cornerType, scaleType, holderId);
        if (radius == 0) {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).into(view);
        } else {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).thumbnail(loadHolder(context, cornerType, radius, holderId))
                    .into(view);
        }
    }

    /**
     * Uri variant of the cornerType load. The options and thumbnail are built exactly as in the
     * String variant.
     */
    public static void load(Context context, Uri imgUrl, float radius,
                            RoundedCornersTransformation.CornerType cornerType,
                            int scaleType,
                            int holderId,
                            ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        RequestOptions options = withOptions(context, radius, cornerType, scaleType, holderId);
        if (radius == 0) {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).into(view);
        } else {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).thumbnail(loadHolder(context, cornerType, radius, holderId)).into(view);
        }
    }

    /**
     * 正方形图加载
     *
     * @param context
     * @param imgUrl
     * @param radius
     * @param scaleType
     * @param view
     */
    public static void load(Context context, String imgUrl, float radius,
                            int scaleType,
                            int holderId,
                            ImageView view) {
        // The radius is compared with exactly 0 as a float, so a tiny non-zero value such as 0.01f
        // still takes the rounded path and adds the thumbnail.
        if (!isParamsValid(context, view)) {
            return;
        }

        RequestOptions options = withOptions(context, radius, RoundedCornersTransformation.CornerType.ALL, scaleType, holderId);
        if (radius == 0) {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).into(view);
        } else {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).thumbnail(loadRoundHolder(context, radius, holderId)).into(view);
        }
    }

    /**
     * 正方形图加载
     *
     * @param context
     * @param bitmap
     * @param radius
     * @param scaleType
     * @param view
     */
    public static void load(Context context, Bitmap bitmap, float radius,
                            int scaleType,
                            int holderId,
                            ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }
        RequestOptions options = withOptions(context, radius, RoundedCornersTransformation.CornerType.ALL, scaleType, holderId);
        if (radius == 0) {
            // The Bitmap is handed to Glide as the model. Because withOptions skips both caches,
            // the rounded result is not kept for later loads of the same bitmap.
            Glide.with(context).asDrawable().load(bitmap).apply(options).into(view);
        } else {
            Glide.with(context).asDrawable().load(bitmap).thumbnail(loadRoundHolder(context, radius, holderId)).apply(options).into(view);
        }
    }

    /**
     * 非正方形图加载
     *
     * @param context
     * @param imgUrl
     * @param radius
     * @param width
     * @param height
     * @param scaleType
     * @param view
     */
    public static void loadFix(Context context, String imgUrl,
                               int width, int height,
                               float radius,
                               int scaleType,
                               int holderId,
                               ImageView view) {
        // Unlike load, the decode size is fixed by override to width × height, so the result does
        // not depend on the ImageView's measured size.
        if (!isParamsValid(context, view)) {
            return;
        }

        RequestOptions options = withOptions(context, radius, RoundedCornersTransformation.CornerType.ALL, scaleType, holderId)
                .override(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height));
        if (radius == 0) {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).into(view);
        } else {
            Glide.with(context).asDrawable().load(imgUrl).thumbnail(loadRoundHolder(context, radius, holderId)).apply(options).into(view);
        }
    }

    /**
     * 非正方形图加载
     *
     * @param context
     * @param bitmap
     * @param radius
     * @param scaleType
     * @param view
     */
    public static void loadFix(Context context, Bitmap bitmap, int width, int height,
                               float radius,
                               int scaleType,
                               int holderId,
                               ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        RequestOptions options = withOptions(context, radius, RoundedCornersTransformation.CornerType.ALL, scaleType, holderId)
                .override(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height));
        if (radius == 0) {
            Glide.with(context).asDrawable().load(bitmap).apply(options).into(view);
        } else {
            // Same fixed-size path as the String loadFix. The thumbnail is the all-corners holder
            // from loadRoundHolder.
            Glide.with(context).asDrawable().load(bitmap).thumbnail(loadRoundHolder(context, radius, holderId)).apply(options).into(view);
        }
    }

    /**
     * Circular load of a Drawable model at a fixed size. The thumbnail is added only when holderId
     * is not NULL_HOLDER_ID, unlike the rounded loads, which decide on the radius.
     */
    public static void loadCircle(Context context, Drawable drawableUrl, int width, int height,
                                  int scaleType,
                                  int holderId,
                                  ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        // withCircleOptions keeps the transformed resource in the disk cache, while withOptions
        // uses no disk cache, so circular loads may be served from disk on later calls.
        RequestOptions options = withCircleOptions(scaleType)
                .override(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height));
        if (NULL_HOLDER_ID == holderId) {
            Glide.with(context).asDrawable().load(drawableUrl).apply(options).into(view);
        } else {
            // loadCircleHolder crops the holder resource to a circle, so the thumbnail has the
            // same outline as the final image.
            Glide.with(context).asDrawable().load(drawableUrl).thumbnail(loadCircleHolder(context, holderId)).thumbnail(0.1f).apply(options).into(view);
        }
    }

    /**
     * String-model version of the circular load. The options, size override and holder rule are
     * the same as in the Drawable overload.
     */
    public static void loadCircle(Context context, String imgUrl, int width, int height,
                                  int scaleType,
                                  int holderId,
                                  ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }
        RequestOptions options = withCircleOptions(scaleType)
                .override(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height));
        if (NULL_HOLDER_ID == holderId) {
            Glide.with(context).asDrawable().load(imgUrl).apply(options).into(view);
        } else {
            Glide.with(context).asDrawable().load(imgUrl).thumbnail(loadCircleHolder(context, holderId)).thumbnail(0.1f).apply(options).into(view);
        }
    }

    /**
     * 非正方形图加载
     *
     * @param context
     * @param imgUrl
     * @param radius
     * @param width
     * @param height
     * @param scaleType
     * @param view
     */
    public static void loadVideoCover(Context context, String imgUrl,
                                      int width, int height,
                                      int radius,
                                      int scaleType,
                                      int holderId,
                                      ImageView view) {
        // The radius is an int here but is widened to float for withOptions and loadRoundHolder,
        // so the rounding behaves as in the float overloads.
        if (!isParamsValid(context, view)) {
            return;
        }

        // frame(0) asks Glide's video decoder for the frame at time 0 when imgUrl points to a
        // video. For still images the option has no effect on the decoded picture.
        RequestOptions options = withOptions(context, radius, RoundedCornersTransformation.CornerType.ALL, scaleType, holderId)
                .frame(0)
                .override(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height));
        if (radius == 0) {
            // Glide.with(context).load(String) already yields a Drawable request, so no asDrawable
            // call is needed for the result to match the ImageView target.
            Glide.with(context).load(imgUrl).apply(options).into(view);
        } else {
            Glide.with(context).load(imgUrl).thumbnail(loadRoundHolder(context, radius, holderId)).thumbnail(0.1f).apply(options).into(view);
        }
    }

    /**
     * Same as the sized video-cover load, but without override, so the decode size follows the
     * ImageView's measured size.
     */
    public static void loadVideoCover(Context context, String imgUrl,
                                      int radius,
                                      int scaleType,
                                      int holderId,
                                      ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        RequestOptions options = withOptions(context, radius, RoundedCornersTransformation.CornerType.ALL, scaleType, holderId).frame(0);
        if (radius == 0) {
            Glide.with(context).load(imgUrl).apply(options).into(view);
        } else {
            Glide.with(context).load(imgUrl).thumbnail(loadRoundHolder(context, radius, holderId)).thumbnail(0.1f).apply(options).into(view);
        }
    }

    /**
     * Shows frame 0 of the video with FitCenter and rounded corners, then resizes the view to fit
     * within maxWidthDp × maxHeightDp through fitCoverInMaxBox. The scaleType argument plays no
     * part in the options built here.
     */
    public static void loadVideoCoverWithMaxParams(Context context,
                                                   String imgUrl,
                                                   int maxWidthDp,
                                                   int maxHeightDp,
                                                   int radiusDp,
                                                   int scaleType,
                                                   int holderId,
                                                   final ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        // The disk cache keeps the transformed resource, so a repeat load of the same URL with the
        // same size and corner radius can skip decoding the video frame again.
        RequestOptions options = RequestOptions.frameOf(0)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(holderId)
                .transforms(new FitCenter(), new RoundedCornersTransformation(DensityUtil.dip2px(context, radiusDp), 0, RoundedCornersTransformation.CornerType.ALL));
        // The options apply to this request alone, not as defaults of the shared RequestManager.
        Glide.with(context).load(imgUrl).apply(options).listener(fitCoverInMaxBox(context, maxWidthDp, maxHeightDp, view)).into(view);
    }

    /**
     * Uri counterpart of the String overload. It builds the same options, except for the transform
     * call, and uses the same fitCoverInMaxBox listener.
     */
    public static void loadVideoCoverWithMaxParams(Context context,
                                                   Uri imgUri,
                                                   int maxWidthDp,
                                                   int maxHeightDp,
                                                   int radiusDp,
                                                   int scaleType,
                                                   int holderId,
                                                   final ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        RequestOptions options = RequestOptions.frameOf(0)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(holderId)
                .transform(new FitCenter(), new RoundedCornersTransformation(DensityUtil.dip2px(context, radiusDp), 0, RoundedCornersTransformation.CornerType.ALL));
        // listener is attached before into, so the layout-param resize in fitCoverInMaxBox runs
        // when the decoded drawable is delivered.
        Glide.with(context).load(imgUri).apply(options).listener(fitCoverInMaxBox(context, maxWidthDp, maxHeightDp, view)).into(view);
    }

    /**
     * Resizes the view to the loaded cover within the max box, given in dp; both
     * loadVideoCoverWithMaxParams overloads listen with it.
     */
    private static RequestListener<Drawable> fitCoverInMaxBox(Context context, int maxWidthDp, int maxHeightDp, final ImageView view) {
        // The max sizes are converted to pixels once, when the listener is created, and then
        // captured by the size callback.
        final int maxWidth = DensityUtil.dip2px(context, maxWidthDp);
        final int maxHeight = DensityUtil.dip2px(context, maxHeightDp);
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, so its default error handling
                // for the target still runs.
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // getSize waits until the target has a measured size, so the comparisons below use
                // the view's laid-out width and height, not the drawable's own size.
                target.getSize((width, height) -> {
                    if(view.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        // FIT_XY stretches the drawable to the view's bounds. The branches below
                        // size those bounds to the drawable's aspect ratio or to the max box.
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // When the measured size already fits in the box, the layout params are set to
                    // exactly that size, which turns a MATCH_PARENT or WRAP_CONTENT value into
                    // fixed pixels.
                    if (width <= maxWidth && height <= maxHeight) {
                        params.width = width;
                        params.height = height;
                    } else if (width < maxWidth) {
                        // The width is kept, and the height follows the drawable's aspect ratio
                        // inside the padding. For example, a 300 px wide view with no padding and
                        // a 600×900 drawable gives scale 0.5 and height 450.
                        float scale = (float) (width - view.getPaddingLeft() - view.getPaddingRight()) / resource.getIntrinsicWidth();
                        params.height = Math.round(resource.getIntrinsicHeight() * scale) + view.getPaddingTop() + view.getPaddingBottom();
                    } else if(height < maxHeight) {
                        // Mirror of the width case: the height is kept and the width follows the
                        // aspect ratio. For example, a 200 px tall view with a 400×100 drawable
                        // gives scale 0.5 and width 200.
                        float scale = (float) (height - view.getPaddingTop() - view.getPaddingBottom()) / resource.getIntrinsicHeight();
                        params.width = Math.round(resource.getIntrinsicWidth() * scale) + view.getPaddingLeft() + view.getPaddingRight();
                    } else {
                        // When neither side fits, the view is clamped to the max box.
                        params.width = maxWidth;
                        params.height = maxHeight;
                    }

                    view.setLayoutParams(params);
                });
                // Returning false lets Glide still set the drawable on the target after this
                // listener has run.
                return false;
            }
        };
    }

    /**
     * Keeps the view's current width and sets its height so the loaded drawable fills the width
     * without distortion. For example, a 360 px wide view with no padding and an 720×480 drawable
     * gets height 240.
     */
    public static void loadFitParams(Context context,
                                     String imgUrl, int holderId,
                                     final ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        // holderId goes to placeholder unfiltered here, including NULL_HOLDER_ID.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .placeholder(holderId);
        Glide.with(context).asDrawable().load(imgUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if(view.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // view.getWidth() is read at delivery time. If the view has not been laid out yet
                // it is 0, and with no padding the scale is 0, so the height becomes just the
                // vertical padding.
                float scale = (float) (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / resource.getIntrinsicWidth();
                params.height = Math.round(resource.getIntrinsicHeight() * scale) + view.getPaddingTop() + view.getPaddingBottom();

                view.setLayoutParams(params);
                return false;
            }
        }).apply(options).into(view);
    }

    /**
     * Loads with center-crop and rounded corners, then sets the view to the drawable's intrinsic
     * size, shrunk proportionally to fit within maxWidthDp × maxHeightDp. Padding is added only to
     * the side that is computed, not to the side clamped to the max.
     */
    public static void loadFitParams(Context context,
                                     String imgUrl,
                                     int radiusDp,
                                     int maxWidthDp,
                                     int maxHeightDp,
                                     int holderId,
                                     final ImageView view) {
        if (!isParamsValid(context, view)) {
            return;
        }

        // RoundedCorners here is Glide's own transformation and rounds all four corners by the
        // converted radius.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, radiusDp)));
        // Unlike the single-argument fitting load, the placeholder is set only when holderId is
        // not NULL_HOLDER_ID.
        if (holderId != NULL_HOLDER_ID) {
            options = options.placeholder(holderId);
        }

        final int maxWidth = DensityUtil.dip2px(context, maxWidthDp);
        final int maxHeight = DensityUtil.dip2px(context, maxHeightDp);

        Glide.with(context).load(imgUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if(view.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                ViewGroup.LayoutParams params = view.getLayoutParams();
                int intrinsicHeight = resource.getIntrinsicHeight();
                int intrinsicWidth = resource.getIntrinsicWidth();
                Logger.i("loadFitParams intrinsicHeight=" + intrinsicHeight + " intrinsicWidth=" + intrinsicWidth + " maxHeight=" + maxHeight + " maxWidth=" + maxWidth);
                // The branches use <= and >=, so a side exactly equal to its max takes the
                // earliest matching branch. A 300×300 drawable in a 300×300 box keeps its own size
                // here.
                if (intrinsicHeight <= maxHeight && intrinsicWidth <= maxWidth) {
                    params.width = intrinsicWidth;
                    params.height = intrinsicHeight;
                } else if (intrinsicHeight >= maxHeight && intrinsicWidth <= maxWidth) {
                    // Only the height is capped, so the width shrinks by the same scale.
                    params.height = maxHeight;
                    params.width = Math.round(intrinsicWidth * ((float) maxHeight / intrinsicHeight)) + view.getPaddingLeft() + view.getPaddingRight();
                } else if (intrinsicHeight <= maxHeight && intrinsicWidth >= maxWidth) {
                    // Only the width is capped, so the height shrinks by maxWidth /
                    // intrinsicWidth. For example, 600×200 in a 300×300 box gives height 100 plus
                    // vertical padding.
                    params.height = Math.round(intrinsicHeight * ((float) maxWidth / intrinsicWidth)) + view.getPaddingTop() + view.getPaddingBottom();
                    params.width = maxWidth;
                } else if (intrinsicHeight >= maxHeight && intrinsicWidth >= maxWidth) {
                    // Both sides exceed the box, so the longer side is capped and the other side
                    // is scaled to match. For example, 600×400 in a 300×300 box scales by 0.5 to a
                    // width of 300 and a height of 200 plus padding.
                    if (intrinsicHeight >= intrinsicWidth) {
                        float scale = (float) maxHeight / intrinsicHeight;
                        int w = Math.round(intrinsicWidth * scale);
                        params.height = maxHeight;
                        params.width = w + view.getPaddingLeft() + view.getPaddingRight();
                    } else {
                        float scale = (float) maxWidth / intrinsicWidth;
                        int h = Math.round(intrinsicHeight * scale);
                        params.width = maxWidth;
                        params.height = h + view.getPaddingTop() + view.getPaddingBottom();
                    }
                }

                view.setLayoutParams(params);
                return false;
            }
        }).into(view);
    }

    private static RequestOptions withOptions(Context context,
                                              float radius,
                                              RoundedCornersTransformation.CornerType cornerType,
                                              int scaleType, int holderId) {
        // Both caches are bypassed for every request built here, including the holder thumbnails
        // from loadHolder.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        RoundedCornersTransformation transformation = roundCorners(context, radius, cornerType);
        // Any value other than NULL_HOLDER_ID is treated as a drawable resource id and used
        // as the placeholder. Passing 0 or another invalid id here is not filtered out.
        if (holderId != NULL_HOLDER_ID) {
            options = options.placeholder(holderId);
        }

        // The scaling transformation always comes before the corner transformation, so the corners
        // are cut on the already scaled bitmap. A scaleType outside the four SCALE_* codes adds no
        // transformation at all, so no corners are applied either.
        switch (scaleType) {
            case SCALE_FIT_CENTER:
                if (transformation == null) {
                    options = options.transform(new FitCenter());
                } else {
                    options = options.transform(new FitCenter(), transformation);
                }
                break;
            case SCALE_CENTER:
                if (transformation == null) {
                    options = options.transform(new CenterInside());
                } else {
                    options = options.transform(new CenterInside(), transformation);
                }
                break;
            case SCALE_CENTER_CROP:
                if (transformation == null) {
                    options = options.transform(new CenterCrop());
                } else {
                    options = options.transform(new CenterCrop(), transformation);
                }
                break;
            // FIT_XY adds no scaling transformation and leaves stretching to the ImageView, so
            // only the corners, when present, are applied.
            case SCALE_FIT_XY:
                if (transformation != null) {
                    options = options.transform(transformation);
                }
                break;
            default:
                break;
        }
        return options;
    }

    /**
     * Returns null for a radius of exactly 0. withOptions relies on that null to skip the corner
     * transformation.
     */
    private static RoundedCornersTransformation roundCorners(Context context, float radius, RoundedCornersTransformation.CornerType cornerType) {
        if (radius == 0) {
            return null;
        }
        // The radius is converted through DensityUtil.dip2px, and the margin argument is 0, so the
        // rounding starts at the bitmap's edge.
        return new RoundedCornersTransformation(DensityUtil.dip2px(context, radius), 0, cornerType);
    }

    /**
     * Maps the same SCALE_* codes as withOptions, with CircleCrop as the last transformation. An
     * unknown code adds no transformation, so the image is not made circular.
     */
    private static RequestOptions withCircleOptions(int scaleType) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
        switch (scaleType) {
            case SCALE_FIT_CENTER:
                options.transform(new FitCenter(), new CircleCrop());
                break;
            case SCALE_CENTER:
                options.transform(new CenterInside(), new CircleCrop());
                break;
            case SCALE_CENTER_CROP:
                options.transform(new CenterCrop(), new CircleCrop());
                break;
            case SCALE_FIT_XY:
                options.transform(new CircleCrop());
                break;
            default:
                break;
        }
        return options;
    }

    /**
     * Rounds all four corners. It is used by the overloads that take no cornerType.
     */
    private static RequestBuilder<Drawable> loadRoundHolder(Context context, float radius, int holderId) {
        return loadHolder(context, RoundedCornersTransformation.CornerType.ALL, radius, holderId);
    }

    /**
     * Memory caching is skipped but the disk-cache strategy is left at Glide's default, unlike the
     * main circular request, which sets RESOURCE.
     */
    private static RequestBuilder<Drawable> loadCircleHolder(Context context, int holderId) {
        RequestOptions options = new RequestOptions().circleCrop().skipMemoryCache(true);
        return Glide.with(context).asDrawable().load(holderId).apply(options);
    }

    private static RequestBuilder<Drawable> loadHolder(Context context, RoundedCornersTransformation.CornerType cornerType,
                                                       float radius, int holderId) {
        // The thumbnail is always center-cropped, whatever scaleType the caller passed for the
        // main image, and holderId also becomes the thumbnail's own placeholder.
        RequestOptions options = withOptions(context, radius, cornerType, SCALE_CENTER_CROP, holderId);
        return Glide.with(context).asDrawable().load(holderId).apply(options);
    }

    private static boolean isParamsValid(Context context, View view) {
        // Glide refuses to start a load for a destroyed Activity, so finishing or destroyed
        // activities are turned away before Glide.with is called.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing() || activity.isDestroyed() || view == null) {
                return false;
            } else {
                return true;
            }
        }
        // Other kinds of Context, such as an application context, are checked only for null,
        // together with the view.
        if (context == null || view == null) {
            return false;
        }
        return true;
    }

    /**
     * Scale codes accepted by the scaleType parameters. withOptions and withCircleOptions switch
     * on these exact values.
     */
    public static final int SCALE_FIT_CENTER = 20;
    public static final int SCALE_CENTER = 21;
    public static final int SCALE_CENTER_CROP = 22;
    public static final int SCALE_FIT_XY = 23;

    /**
     * SOURCE retention means the annotation is dropped at compile time and cannot be read at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface GlideScaleType {
    }
}
