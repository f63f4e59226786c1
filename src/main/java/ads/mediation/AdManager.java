/*
 * Holds the shared ad state and the entry points of a fallback chain across the Facebook and
 * StartApp SDKs, along with small string, argument-check, screen-size and jsoup tree-walk helpers.
 * loadInterstitial starts the full-screen chain: as each earlier load fails, its listeners fill
 * interstitialAd, then nativeAd, then startAppAd, and showAd later shows the first of these that
 * is ready. loadFacebookBanner and loadNativeBanner start the inline chain, which renders into a
 * caller's container and hides a placeholder ImageView. All state lives in static fields shared by
 * the listener classes, and context holds whatever showAd last received.
 */
package ads.mediation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.mellador.minimilitia.freeguideline.R;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdManager {
    /**
     * Replaced on every loadInterstitial call; showAd checks it first, and DelayedDismissTask
     * shows it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Assigned only by InterstitialFallbackListener after an interstitial request fails, and read
     * by showAd as its second choice.
     */
    public static NativeAd nativeAd;
    /**
     * Assigned by NativeFallbackListener after the native ad also fails; it is the last choice in
     * showAd.
     */
    public static StartAppAd startAppAd;
    /**
     * These three are overwritten by each populateNativeAdView call, so they always point into the
     * newest native ad dialog.
     */
    public static NativeAdLayout nativeAdContainer;
    public static LinearLayout adContainerView;
    public static ImageView closeButton;


    /**
     * Written only by showAd and read later by populateNativeAdView and by listeners that reload
     * the interstitial, such as AdDisplayLogListener and BackKeyListener.
     */
    public static Context context;


    /**
     * Adds 0.5 before the int cast so the result rounds to nearest instead of truncating: 3 dp at
     * density 2.625 gives 7.875 + 0.5 = 8.375, cast to 8, where plain truncation would give 7.
     */
    public static int dpToPx(Context context, float valueInDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (valueInDp * displayMetrics.density + 0.5f);
    }

    /**
     * Locale.ENGLISH keeps the result the same whatever the device locale is, and null yields an
     * empty result instead of throwing.
     */
    public static String toLowerCaseSafe(String s) {
        return s != null ? s.toLowerCase(Locale.ENGLISH) : "";
    }

    /**
     * Lowercases first and then trims, so " AbC " becomes "abc" and null stays empty.
     */
    public static String normalize(String value) {
        return toLowerCaseSafe(value).trim();
    }

    /**
     * Rejects null and zero-length input only; a whitespace-only string such as " " passes.
     */
    public static void checkNotEmpty(String string) {
        if (string == null || string.length() == 0)
            throw new IllegalArgumentException("String must not be empty");
    }

    public static void checkNotNull(final Object obj) {
        if (obj == null) throw new IllegalArgumentException("Object must not be null");
    }

    /**
     * Starts the inline chain at a Facebook native banner. On failure,
     * NativeBannerFallbackListener loads one StartApp native ad into the same container. Each call
     * creates a new ad object, so repeated calls send separate requests.
     */
    public static void loadNativeBanner(Context context, ViewGroup container,ImageView imageView) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, "FB_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeBannerFallbackListener(context, container, imageView, nativeBannerAd));
        nativeBannerAd.loadAd();
    }

    /**
     * Each call replaces interstitialAd with a new, unloaded ad, so showAd sees isAdLoaded as
     * false until this request completes. The listener falls back to nativeAd on error and calls
     * this method again after a dismissal.
     */
    public static void loadInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context, "FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialFallbackListener(context));
        interstitialAd.loadAd();
    }

    // Depth-first walk from root, collecting every element the evaluator accepts
    public static Elements collectMatching(Evaluator evaluator, Element root) {
        Elements elements = new Elements();
        Node node = root;
        // depth counts levels below root, so the climb loop can never move above root's level.
        int depth = 0;

        while (node != null) {
            if (node instanceof Element) {
                Element element = (Element) node;
                // Only Element nodes are tested. The evaluator receives root along with each
                // candidate.
                if (evaluator.matches(root, element)) {
                    elements.add(element);
                }
            }
            // Descending to the first child before any sibling gives pre-order: for root with
            // children A (which holds B) and C, the visits are root, A, B, C.
            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
            } else {
                // Climbs through parentNode() until a node has a non-null nextSibling() or depth is
                // back to 0.
                while (node.nextSibling() == null && depth > 0) {
                    node = node.parentNode();
                    depth--;
                }
                // Arriving back at root ends the walk, and root's own nextSibling() is never
                // followed. If root has no child nodes, it is the only node visited.
                if (node == root)
                    break;
                // Continues at the next sibling of whichever node the climb stopped on.
                node = node.nextSibling();
            }
        }
        return elements;
    }

    /**
     * Display.getSize writes the default display's size in pixels into the Point, with x as the
     * width and y as the height.
     */
    public static Point getScreenSize(Context context) {
        Point screenSize = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getSize(screenSize);
        return screenSize;
    }

    /**
     * Like the other check helpers, these throw IllegalArgumentException; the WithMessage variants
     * use the caller's text instead of a fixed message.
     */
    public static void checkTrue(final boolean expression) {
        if (!expression) throw new IllegalArgumentException("Must be true");
    }

    public static void checkTrueWithMessage(final boolean expression, final String errorMessage) {
        if (!expression) throw new IllegalArgumentException(errorMessage);
    }

    public static void checkNotNullWithMessage(final Object obj, final String errorMessage) {
        if (obj == null) throw new IllegalArgumentException(errorMessage);
    }

    /**
     * Starts the inline chain with a Facebook banner of the 250-high rectangle size.
     * FacebookBannerListener shows it in container when it loads, or falls back to a native banner
     * and then a StartApp native ad, using imageView as the placeholder.
     */
    public static void loadFacebookBanner(Context context, ViewGroup container, ImageView imageView) {
        AdView adView = new AdView(context, "FB_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        FacebookBannerListener listener = new FacebookBannerListener(imageView, context, container, adView);
        adView.setAdListener(listener);
        adView.loadAd();
    }

    /**
     * Same walk order as collectMatching. Every node gets head on entry and tail on exit, with its
     * depth, and root is at depth 0.
     */
    public static void traverse(NodeVisitor nodeVisitor, Node root) {
        Node node = root;
        int depth = 0;

        while (node != null) {
            // head runs before any child is visited, so a visitor sees parents first, and a
            // parent's tail runs only after the tails of all its descendants.
            nodeVisitor.head(node, depth);
            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
            } else {
                while (node.nextSibling() == null && depth > 0) {
                    // Each node passed while climbing gets its tail call before moving up through
                    // parentNode().
                    nodeVisitor.tail(node, depth);
                    node = node.parentNode();
                    depth--;
                }
                // Runs for the node whose nextSibling() comes next, or for root just before the
                // walk ends.
                nodeVisitor.tail(node, depth);
                if (node == root)
                    break;
                node = node.nextSibling();
            }
        }
    }

    /**
     * Chooses the first ready ad in waterfall order. A loaded interstitial is shown after a 2000
     * ms non-cancelable progress dialog, a loaded native ad is laid out in a full-screen dialog
     * and shown after 1500 ms, and otherwise StartApp's ad is shown. context is stored first
     * because populateNativeAdView and the later reload listeners read AdManager.context. new
     * Handler() binds to the calling thread's Looper, so this has to run on a thread that has one,
     * such as the main thread.
     */
    public static void showAd(Context context) {
        AdManager.context = context;
        try {
            if (interstitialAd.isAdLoaded()) {

                final ProgressDialog progressDialog = new ProgressDialog(AdManager.context);
                progressDialog.setMessage("Loading Ads...");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                new Handler().postDelayed(new DelayedDismissTask(progressDialog), 2000);

            } else if (nativeAd.isAdLoaded()) {
                // The dialog is built and filled now, but DialogShowTask shows it only once the
                // progress dialog is dismissed.
                Dialog nativeAdDialog = new Dialog(AdManager.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                nativeAdDialog.setContentView(R.layout.custom_native_main_layout);
                populateNativeAdView(nativeAd, nativeAdDialog);
                final ProgressDialog progressDialog = new ProgressDialog(AdManager.context);
                progressDialog.setMessage("Loading Ads...");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                new Handler().postDelayed(new DialogShowTask(progressDialog, nativeAdDialog), 1500);
            } else {
                startAppAd.isReady();
                // AdDisplayLogListener restarts the Facebook interstitial load when this StartApp
                // ad is hidden.
                startAppAd.showAd(new AdDisplayLogListener());
            }
        } catch (Exception e) {
            //ignore all
        }
    }

    public static void checkFalse(final boolean expression) {
        if (expression) throw new IllegalArgumentException("Must be false");
    }

    public static void checkFalseWithMessage(final boolean expression, final String errorMessage) {
        if (expression) throw new IllegalArgumentException(errorMessage);
    }

    /**
     * Builds a jsoup connection for url without sending any request. The URL is first re-encoded
     * through URI.toASCIIString, so a path containing é becomes %C3%A9. If that step throws, for
     * example because of a space that toURI rejects, the raw string is kept. Only a result that
     * URL cannot parse ends in IllegalArgumentException.
     */
    public static Connection parseUrl(String url) {
        final HttpConnection connection = new HttpConnection();
        // A null or empty url throws here, before any parsing.
        checkNotEmptyWithMessage(url, "Must supply a valid URL");
        Connection.Request request = connection.request();
        String encodedUrl;
        try {
            encodedUrl = new URL(url).toURI().toASCIIString();
        } catch (Exception ex) {
            // fall back to the URL as given
            encodedUrl = url;
        }
        try {
            request.url(new URL(encodedUrl));
        } catch (MalformedURLException ex) {
            throw new IllegalArgumentException("Malformed URL: " + url, ex);
        }
        return connection;
    }

    public static void checkNotEmptyWithMessage(final String string, final String errorMessage) {
        if (string == null || string.length() == 0)
            throw new IllegalArgumentException(errorMessage);
    }

    /**
     * Fills the native ad dialog: it unregisters earlier views from nativeAd, inflates the ad
     * layout into the dialog's container, wires the close button, and registers only the title and
     * the call-to-action as clickable. It reads AdManager.context, so showAd must set context
     * before calling it.
     */
    public static void populateNativeAdView(NativeAd nativeAd, Dialog nativeAdDialog) {
        // unregister previous ads
        nativeAd.unregisterView();
        nativeAdContainer = nativeAdDialog.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(AdManager.context);
        // Inflate the native ad layout into the container
        adContainerView = (LinearLayout) inflater.inflate(R.layout.fb_native_ad_layout, nativeAdContainer, false);
        // Inflating with attachToRoot false still takes layout params from the container, while
        // the actual attachment happens here.
        nativeAdContainer.addView(adContainerView);
        closeButton = adContainerView.findViewById(R.id.close);
        closeButton.setOnClickListener(new DismissClickListener(nativeAdDialog));

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adContainerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(AdManager.context, nativeAd, nativeAdContainer);
        // Clearing first leaves a single AdOptionsView, even if the container already held one.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adContainerView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainerView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainerView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainerView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainerView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainerView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adContainerView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
