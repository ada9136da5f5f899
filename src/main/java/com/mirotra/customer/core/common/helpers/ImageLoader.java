/*
 * Builds Picasso requests for server images whose URL encodes a pixel size chosen from a fixed set
 * of square and 16:9 widths. Public loaders pass a view width, a density flag and a crop or scale
 * method through loadSquareImage or loadWideImage to ImageSize.getBestFit. createImageRequest then
 * turns the chosen size and the path into a URL under the configured image host. Screen density is
 * read once from the application resources and cached in a static field. Many public loaders are
 * aliases for the square crop.
 */
package com.mirotra.customer.core.common.helpers;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.mirotra.customer.core.common.application.Application;

public class ImageLoader {
    private static final String IMAGE_PATH = "/image/";

    public static Picasso getPicasso() {
        return Application.getPicasso();
    }

    private static RequestCreator loadSquareImage(String path, int width, boolean useDensity, ImageMethod method) {
        // square=true limits getBestFit to sizes whose width and height strings match, while
        // loadWideImage passes false to pick the 16:9 sizes instead.
        return createImageRequest(path, ImageSize.getBestFit(width, useDensity, method, true));
    }

    private static RequestCreator loadWideImage(String path, int width, boolean useDensity, ImageMethod method) {
        return createImageRequest(path, ImageSize.getBestFit(width, useDensity, method, false));
    }

    public static RequestCreator loadCroppedImageStrict(String path, int width, boolean useDensity) {
        return loadSquareImage(path, width, useDensity, ImageMethod.CROP);
    }

    public static RequestCreator loadLooseCroppedImage(String path, int width, boolean useDensity) {
        return loadWideImage(path, width, useDensity, ImageMethod.CROP);
    }

    // the square crop and the wide crop under the other names the callers use
    public static RequestCreator load(String path, int width, boolean useDensity) {
        return loadCroppedImageStrict(path, width, useDensity);
    }

    public static RequestCreator loadBitmap(String path, int width, boolean useDensity) {
        return loadCroppedImageStrict(path, width, useDensity);
    }

    public static RequestCreator requestImage(String path, int width, boolean useDensity) {
        return loadCroppedImageStrict(path, width, useDensity);
    }

    public static RequestCreator loadLogo(String path, int width, boolean useDensity) {
        return loadCroppedImageStrict(path, width, useDensity);
    }

    public static RequestCreator loadImageById(String path, int width, boolean useDensity) {
        return loadCroppedImageStrict(path, width, useDensity);
    }

    public static RequestCreator loadImage(String path, int width, boolean useDensity) {
        return loadLooseCroppedImage(path, width, useDensity);
    }

    /**
     * No ImageSize constant uses SCALE, so getBestFit finds no candidate and returns its square
     * default, WIDTH_512.
     */
    public static RequestCreator loadScaledImage(String path, int width, boolean useDensity) {
        return loadSquareImage(path, width, useDensity, ImageMethod.SCALE);
    }

    private static RequestCreator createImageRequest(String path, ImageSize imageSize) {
        // A null path becomes empty, so the URL still ends with the size segment followed by
        // ".jpg".
        if (path == null)
            path = "";

        // Width comes first, so WIDTH_1024_576 gives "1024x576/". The URL is the configured image
        // URL, then "/image/", that segment, the path and ".jpg"; the method does not appear in
        // it.
        String size = String.format("%sx%s/", imageSize.valueWidth, imageSize.valueHeight);
        String url = Application.getAppComponent().getConfig().getImageUrl() + IMAGE_PATH + size + path + ".jpg";

        return Application.getPicasso()
                .load(url);
    }

    private static Picasso getPicassoInstance() {
        // Prefers Picasso's global instance and falls back to the application's instance when
        // Picasso.get() throws IllegalStateException.
        try {
            return Picasso.get();
        } catch (java.lang.IllegalStateException exception) {
            return Application.getPicasso();
        }
    }

    /*
     * SQUARE
     * */

    public enum ImageSize {
        /**
         * Square constants pass one value used for both sides, while the 16:9 constants below pass
         * width then height. All of them use CROP.
         */
        WIDTH_512("512", ImageMethod.CROP),
        WIDTH_1024("1024", ImageMethod.CROP),
        WIDTH_1600("1600", ImageMethod.CROP),
        WIDTH_2048("2048", ImageMethod.CROP),

        /*
         * 16x9
         * */
        WIDTH_512_288("512", "288", ImageMethod.CROP),
        WIDTH_1024_576("1024", "576", ImageMethod.CROP),
        WIDTH_1600_900("1600", "900", ImageMethod.CROP),
        WIDTH_2048_1152("2048", "1152", ImageMethod.CROP);
        public final String valueHeight;
        public final String valueWidth;
        public final int valueHeightInt;
        public final int valueWidthInt;
        public final ImageMethod method;
        /**
         * Holds the display density, read on the first call with useDensity and reused after that.
         */
        private static Float density;

        /*
         * SQUARE
         * */

        ImageSize(String valueHeightAndWidth, ImageMethod method) {
            this.valueHeight = valueHeightAndWidth;
            this.valueWidth = valueHeightAndWidth;
            this.valueHeightInt = Integer.parseInt(valueHeightAndWidth);
            this.valueWidthInt = Integer.parseInt(valueHeightAndWidth);
            this.method = method;
        }

        /*
         * RECTANGLE
         * */

        ImageSize(String valueWidth, String valueHeight, ImageMethod method) {
            this.valueHeight = valueHeight;
            this.valueWidth = valueWidth;
            this.valueHeightInt = Integer.parseInt(valueHeight);
            this.valueWidthInt = Integer.parseInt(valueWidth);
            this.method = method;
        }

        /**
         * Among sizes with the requested method and shape, picks the smallest at least as wide as
         * the target (result) and the largest no wider (alternativeSize). It keeps the smaller one
         * when the target lies within the lower 30% of the gap between them. Example for a square
         * crop: at 900px the candidates are 512 and 1024, the gap is 512, and the excess 388 is
         * above 153.6, so it returns 1024. At 600px the excess is 88, so it returns 512. Targets
         * above 2048 get 2048, and targets at or below 512 get 512.
         */
        public static ImageSize getBestFit(int imageViewWidthInPixels, boolean useDensity, ImageMethod method, boolean square) {
            ImageSize result = null;
            ImageSize alternativeSize = null;

            if (useDensity)
                imageViewWidthInPixels *= ImageSize.getDensity();

            ImageSize[] source = ImageSize.values();
            for (ImageSize size : source) {
                if (!size.method.equals(method))
                    continue;

                if (size.valueWidthInt <= imageViewWidthInPixels) {
                    if (null == alternativeSize || alternativeSize.valueWidthInt < size.valueWidthInt) {
                        // Equal width and height strings are what count as square here.
                        boolean isSquare = size.valueHeight.equals(size.valueWidth);
                        if (square == isSquare) {
                            alternativeSize = size;
                        }
                    }
                }
                if (size.valueWidthInt >= imageViewWidthInPixels) {
                    if (null == result || result.valueWidthInt > size.valueWidthInt) {
                        boolean isSquare = size.valueHeight.equals(size.valueWidth);
                        if (square == isSquare) {
                            result = size;
                        }
                    }
                }
            }

            if (null != result && result.equals(alternativeSize)) {
                // exact match
            } else if (null == result && null != alternativeSize) {
                result = alternativeSize;
            } else if (null != result && null == alternativeSize) {
                // only a larger size exists
            } else if (null != result) {
                // orig is the gap between the two candidate widths, and picasso is how far the
                // target exceeds the smaller candidate.
                int orig = result.valueWidthInt - alternativeSize.valueWidthInt;
                int picasso = imageViewWidthInPixels - alternativeSize.valueWidthInt;

                if (picasso <= orig * 0.3f) {
                    result = alternativeSize;
                }
            } else if (square) {
                result = ImageSize.WIDTH_512;
            } else {
                result = ImageSize.WIDTH_512_288;
            }

            return result;
        }

        private static Float getDensity() {
            if (density == null)
                density = Application.getInstance().getResources().getDisplayMetrics().density;
            return density;
        }


    }

    /**
     * CROP and SCALE decide which ImageSize constants getBestFit may choose. The method is
     * compared with equals and does not appear in the URL.
     */
    public enum ImageMethod {
        CROP("crop"),
        SCALE("scale");

        public final String value;

        ImageMethod(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Produces text such as ServerMethod{value='crop'}, not the bare value.
            return "ServerMethod{" +
                    "value='" + value + '\'' +
                    '}';
        }
    }

    /** A request with no image: the target shows only the placeholder. */
    public static RequestCreator empty() {
        // The cast selects Picasso's load(String) overload, because a bare null would be ambiguous
        // between the Uri, File and String overloads.
        return getPicasso().load((String) null);
    }

    /** An image request with no image (empty), for rows whose placeholder is shown instead. */
    public static RequestCreator placeholder() {
        return empty();
    }
}
