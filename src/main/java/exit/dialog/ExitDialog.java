/*
 * Builds an exit confirmation dialog with a colored header, a downward triangle, a title, a
 * message, two buttons and a native ad slot. Callers set the text fields and colorIndex before the
 * dialog is first created, because onCreate copies them into the inflated views once. When
 * animated is set, onStart plays a 300 ms pop-in. In that case dismiss plays a 150 ms
 * fade-and-shrink, and its listener queues DismissTask, which calls finishDismiss to close the
 * window through the base Dialog. The ad slot is filled from static state on StartAppActivity,
 * chosen by exitAdSource, and button taps reach the callbacks through the static accessors.
 */
package exit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.mellador.minimilitia.freeguideline.R;
import com.mellador.minimilitia.freeguideline.StartAppActivity;

import ads.mediation.AdManager;

import java.util.ArrayList;
import java.util.List;

public class ExitDialog extends Dialog {
    /**
     * ARGB_8888 keeps an alpha channel, so pixels outside the drawn triangle stay transparent.
     */
    public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Passed to getColorRes to pick the header and triangle color. It is read only in onCreate.
     */
    public int colorIndex;
    public Context context;
    public CharSequence titleText;
    public CharSequence messageText;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public PositiveCallback positiveCallback;
    public NegativeCallback negativeCallback;
    public View contentView;
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;

    public FrameLayout adContainer;
    /**
     * When true, showing and dismissing run the animations. When false, dismiss closes the window
     * at once.
     */
    public boolean animated;
    public AnimationSet showAnimation;
    public AnimationSet hideAnimation;

    public ExitDialog(Context context) {
        super(context, R.style.color_dialog);
        this.context = context;
        // The show set fades in over the first 90 ms while three scale steps chain by start
        // offset, all about the view's center: 0.80 to 1.05 over 0–135 ms, 1.05 to 0.95 over
        // 135–240 ms, then 0.95 to 1.0 over 240–300 ms. The result overshoots and then settles.
        showAnimation = new AnimationSet(getContext(), null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(.0f, 1.0f);
        alphaAnimation.setDuration(90);
        ScaleAnimation anim_zoomIn = new ScaleAnimation(0.80f, 1.05f, 0.80f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim_zoomIn.setDuration(135);
        ScaleAnimation anim_zoomOut = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim_zoomOut.setDuration(105);
        anim_zoomOut.setStartOffset(135);
        ScaleAnimation anim_center = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim_center.setDuration(60);
        anim_center.setStartOffset(240);
        showAnimation.addAnimation(alphaAnimation);
        showAnimation.addAnimation(anim_zoomIn);
        showAnimation.addAnimation(anim_zoomOut);
        showAnimation.addAnimation(anim_center);

        // The hide set fades out and shrinks to 60% about the center at the same time, and both
        // parts last 150 ms.
        hideAnimation = new AnimationSet(getContext(), null);
        AlphaAnimation anim_alpha = new AlphaAnimation(1.0f, .0f);
        anim_alpha.setDuration(150);
        ScaleAnimation anim_zoomOut1 = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim_zoomOut1.setDuration(150);
        hideAnimation.addAnimation(anim_alpha);
        hideAnimation.addAnimation(anim_zoomOut1);
    }

    // Dismisses without running the hide animation
    public static void finishDismiss(ExitDialog dialog) {
        dialog.dismissImmediately();
    }

    /**
     * These static accessors let the listener and task classes reach the dialog's fields.
     */
    public static View getContentView(ExitDialog dialog) {
        return dialog.contentView;
    }

    public static PositiveCallback getPositiveCallback(ExitDialog dialog) {
        return dialog.positiveCallback;
    }

    public static NegativeCallback getNegativeCallback(ExitDialog dialog) {
        return dialog.negativeCallback;
    }

    @Override
    public void dismiss() {
        // With animation on, this only starts the hide set. The window closes later, when
        // AnimationEndListener posts DismissTask, which calls finishDismiss.
        if (animated) contentView.startAnimation(hideAnimation);
        else super.dismiss();
    }

    /**
     * Calls the base Dialog's dismiss directly and bypasses the override above, so the hide
     * animation does not start again.
     */
    private void dismissImmediately() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.layout_exit_dialog, null);
        setContentView(view);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is 97% of the x value from AdManager.getScreenSize. For example, 1080 gives
        // 1047.6, which the int cast truncates to 1047.
        layoutParams.width = (int) (AdManager.getScreenSize(getContext()).x * 0.97);
        getWindow().setAttributes(layoutParams);
        // The android.R.id.content frame wraps the inflated layout, so animating it moves the
        // whole dialog body.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleView = view.findViewById(R.id.tvTitle);
        messageView = view.findViewById(R.id.tvContent);
        positiveButton = view.findViewById(R.id.btnPositive);
        negativeButton = view.findViewById(R.id.btnNegative);

        adContainer = view.findViewById(R.id.MainContainer);

        View llBtnGroup = findViewById(R.id.llBtnGroup);
        ImageView logoView = view.findViewById(R.id.logoIv);

        logoView.setBackgroundResource(R.mipmap.ic_launcher);
        LinearLayout linearLayout = view.findViewById(R.id.topLayout);
        ImageView imageView = new ImageView(this.getContext());
        // This strip holding the triangle bitmap is 10 dp tall, 1 dp taller than the triangle
        // itself.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdManager.dpToPx(getContext(), 10.0f)));
        // The triangle spans 90% of the screen's x value and is 9 dp tall. With 1080 it is 972
        // wide, and its tip sits at x 486.
        int triangleWidth = (int) (AdManager.getScreenSize(getContext()).x * 0.9);
        int triangleHeight = AdManager.dpToPx(getContext(), 9.0f);
        // Downward-pointing triangle drawn across the top
        Bitmap triangle = null;
        // Bitmap.createBitmap rejects a zero or negative size, so in that case the image view gets
        // a null bitmap and shows nothing.
        if (triangleWidth > 0 && triangleHeight > 0) {
            int color = this.getContext().getResources().getColor(getColorRes(this.colorIndex));
            triangle = Bitmap.createBitmap(triangleWidth, triangleHeight, bitmapConfig);
            Canvas canvas = new Canvas(triangle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            Path path = new Path();
            // The path runs along the top edge and then down to the bottom middle, which makes a
            // triangle pointing downward.
            path.moveTo(0, 0);
            path.lineTo(triangleWidth, 0);
            path.lineTo(triangleWidth / 2, triangleHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        imageView.setImageBitmap(triangle);
        linearLayout.addView(imageView);

        int bottomRadius = AdManager.dpToPx(getContext(), 6.0f);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the bottom corners of the white button bar are rounded by 6 dp.
        RoundRectShape roundRectShape1 = new RoundRectShape(new float[]{0, 0, 0, 0, bottomRadius, bottomRadius, bottomRadius, bottomRadius}, null, null);
        ShapeDrawable shapeDrawable1 = new ShapeDrawable(roundRectShape1);
        shapeDrawable1.getPaint().setColor(Color.WHITE);
        shapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
        llBtnGroup.setBackgroundDrawable(shapeDrawable1);
        int topRadius = AdManager.dpToPx(getContext(), 6.0f);
        // This mirrors the shape above: only the header's top corners are rounded, and the fill is
        // the colorIndex color.
        RoundRectShape roundRectShape2 = new RoundRectShape(new float[]{topRadius, topRadius, topRadius, topRadius, 0, 0, 0, 0}, null, null);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(roundRectShape2);
        shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
        int bg = getColorRes(this.colorIndex);
        shapeDrawable2.getPaint().setColor(this.getContext().getResources().getColor(bg));
        FrameLayout llTop = findViewById(R.id.llTop);
        llTop.setBackgroundDrawable(shapeDrawable2);

        // Text is applied only here, so changing the text fields after onCreate does not update
        // the views.
        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        try {
            // exitAdSource picks the ad. 1 uses nativeAd with AdChoices, 2 uses the first
            // startAppNativeAd entry, and any other value hides the container.
            if (StartAppActivity.exitAdSource == 1) {

                adContainer.setVisibility(View.VISIBLE);
                // Detaches the native ad from any view it was registered to before it is bound to
                // the new layout below.
                if (StartAppActivity.nativeAd != null) {
                    StartAppActivity.nativeAd.unregisterView();
                }
                // Inflated with attachToRoot false so the container's layout params are applied,
                // then added explicitly.
                CardView nativeAdLayout = (CardView) LayoutInflater.from(context).inflate(R.layout.netive_add_cusom, adContainer, false);
                adContainer.addView(nativeAdLayout);
                AdIconView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.sponsored_label);
                Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(context, StartAppActivity.nativeAd, true);
                adChoicesContainer.addView(adChoicesView, 0);

                nativeAdTitle.setText(StartAppActivity.nativeAd.getAdvertiserName());
                nativeAdBody.setText(StartAppActivity.nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(StartAppActivity.nativeAd.getAdSocialContext());
                // INVISIBLE, rather than GONE, keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(StartAppActivity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(StartAppActivity.nativeAd.getAdCallToAction());
                sponsoredLabel.setText(StartAppActivity.nativeAd.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers the card for impressions and clicks. Only the title and call-to-action
                // views are passed as clickable.
                StartAppActivity.nativeAd.registerViewForInteraction(
                        nativeAdLayout,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);

            } else if (StartAppActivity.exitAdSource == 2) {
                adContainer.setVisibility(View.VISIBLE);
                ArrayList<NativeAdDetails> ads = StartAppActivity.startAppNativeAd.getNativeAds();    // get NativeAds list
                // With an empty list, nativeAdDetails keeps whatever it held before, and the
                // fields below read from that value.
                if (ads.size() > 0) {
                    StartAppActivity.nativeAdDetails = ads.get(0);
                }

                LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sp_native_ad_layout, adContainer, false);
                adContainer.addView(nativeAdLayout);

                ImageView imgIcon = nativeAdLayout.findViewById(R.id.imgApp);
                TextView txtTitle = nativeAdLayout.findViewById(R.id.txtFreeApp);
                TextView txtDescription = nativeAdLayout.findViewById(R.id.txtDesc);
                RatingBar ratingBar = nativeAdLayout.findViewById(R.id.ratingBar);

                imgIcon.setImageBitmap(StartAppActivity.nativeAdDetails.getImageBitmap());
                txtTitle.setText(StartAppActivity.nativeAdDetails.getTitle());
                txtDescription.setText(StartAppActivity.nativeAdDetails.getDescription());
                ratingBar.setRating(StartAppActivity.nativeAdDetails.getRating());
            } else {
                adContainer.setVisibility(View.GONE);
                StartAppActivity.nativeAd.destroy();
            }

        } catch (Exception e) {
            // Any failure while filling the ad slot is logged here and swallowed, so the button
            // and hide listeners below are still installed.
            e.printStackTrace();
        }
        positiveButton.setOnClickListener(new PositiveClickListener(this));

        negativeButton.setOnClickListener(new NegativeClickListener(this));

        // Links the end of the hide animation to the actual close. Without it, an animated dismiss
        // would never close the window.
        hideAnimation.setAnimationListener(new AnimationEndListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog is shown, so every show replays the pop-in.
        if (animated) contentView.startAnimation(showAnimation);
    }

    /**
     * Every branch returns R.color.white, so the header and triangle are white for any index.
     */
    public final int getColorRes(int index) {
        if (index == 0) {
            return R.color.white;
        } else if (1 == index) {
            return R.color.white;
        } else if (2 == index) {
            return R.color.white;
        } else if (3 == index) {
            return R.color.white;
        }
        return R.color.white;
    }

    /**
     * These are marker types with no methods. The click listeners cast the stored callbacks to
     * PermissionYesListener and PermissionNoListener.
     */
    public interface PositiveCallback {
    }

    public interface NegativeCallback {

    }
}
