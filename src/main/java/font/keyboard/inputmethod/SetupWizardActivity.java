/*
 * Guides the user through enabling this input method in system settings and choosing it as the
 * current keyboard, then leads on to SettingsActivity. The step field drives the screen.
 * getSetupStep asks ImeUtils for the live state, getInitialStep and onResume shift a finished
 * state to 4 and then 5, and updateUi styles the two instruction rows from it. A
 * SetupWizardHandler runs two delayed loops: a 200 ms poll while the user is in input method
 * settings, and the go-button animation restart. waitingForReturn makes onWindowFocusChanged
 * re-read the state when the user comes back from settings or the picker.
 */
package font.keyboard.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;

import font.keyboard.inputmethod.latin.settings.SettingsActivity;
import font.keyboard.inputmethod.latin.utils.WeakOwnerHandler;
import font.keyboard.inputmethod.monetization.ads.AdManager;

public class SetupWizardActivity extends Activity implements View.OnClickListener {
   private Animation fadeInAnimation;
   private TextView goButton;
   private ImageView goImage;
   private FrameLayout goLayout;
   private SetupWizardActivity.SetupWizardHandler handler;
   private InputMethodManager inputMethodManager;
   private int step;
   private boolean waitingForReturn;
   private View wizardView;
   private TextView enableKeyboardText;
   private TextView selectKeyboardText;
   private Animation scaleAnimation;
   private Animation alphaAnimation;

   // 1: keyboard not enabled, 2: keyboard not selected, 3: done
   private int getSetupStep() {
      // Any pending step-one poll is dropped here, so each call ends the polling chain that
      // onClick started; onClick schedules a new one after this returns.
      this.handler.cancelStepOneCheck();
      return !ImeUtils.isImeEnabled(this, this.inputMethodManager)?1:(!ImeUtils.isImeSelected(this, this.inputMethodManager)?2:3);
   }

   private int getInitialStep() {
      int setupStep = this.getSetupStep();
      // A fresh start that finds setup already complete becomes 4 rather than 3, which isValidStep
      // rejects, so onRestart does not re-query it.
      if(setupStep == 3) {
         setupStep = 4;
      }

      return setupStep;
   }

   /**
    * Called from onCreate only when the pro flag is false; a request built with c() is passed to b
    * on the AdMob view in the layout, and the listener overrides are empty.
    */
   private void loadBannerAd() {
      AdView admobAdView = (AdView)this.findViewById(R.id.adView1);
      admobAdView.b((new com.google.android.gms.ads.f.a_2()).c());
      com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(this, AdManager.facebookSecondPlacementId, AdSize.BANNER_HEIGHT_50);
      LinearLayout bannerContainer = (LinearLayout)this.findViewById(R.id.banner_container);
      admobAdView.setAdListener(new com.google.android.gms.ads.c_2() {
         @Override
         public void k() {
         }

         @Override
         public void p() {
         }

         @Override
         public void s() {
         }
      });
   }

   private void setupAnimations() {
      // Shrinks the go button to 80% about its centre over 500 ms; fill-after is off, so the
      // button snaps back to full size when it ends.
      this.scaleAnimation = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
      this.scaleAnimation.setDuration(500L);
      this.scaleAnimation.setRepeatCount(0);
      this.scaleAnimation.setFillAfter(false);
      this.scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
            SetupWizardActivity.this.goImage.setVisibility(View.VISIBLE);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(SetupWizardActivity.this.fadeInAnimation);
            animationSet.addAnimation(SetupWizardActivity.this.alphaAnimation);
            SetupWizardActivity.this.goImage.startAnimation(animationSet);
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }

         @Override
         public void onAnimationStart(Animation animation) {
         }
      });
      this.fadeInAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
      this.fadeInAnimation.setDuration(1000L);
      this.fadeInAnimation.setRepeatCount(0);
      this.fadeInAnimation.setFillAfter(false);
      this.fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationEnd(Animation animation) {
            // Hiding the image and queuing message 1 for 800 ms later closes the loop, since that
            // message calls startGoAnimation again.
            SetupWizardActivity.this.goImage.setVisibility(View.INVISIBLE);
            SetupWizardActivity.this.handler.scheduleGoAnimationRestart();
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }

         @Override
         public void onAnimationStart(Animation animation) {
         }
      });
      this.alphaAnimation = new AlphaAnimation(1.0F, 0.5F);
      this.alphaAnimation.setDuration(1000L);
      this.alphaAnimation.setRepeatCount(0);
      this.alphaAnimation.setFillAfter(false);
   }

   private void openSettings() {
      Intent intent = new Intent(this, SettingsActivity.class);
      // If SettingsActivity is already in the task, CLEAR_TOP finishes the activities above it
      // before the settings screen is shown.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      this.startActivity(intent);
   }

   /**
    * Only the live states 1 to 3 count; 4 and 5 mark a wizard that opened with setup already
    * complete.
    */
   private static boolean isValidStep(int step) {
      return step >= 1 && step <= 3;
   }

   private void startGoAnimation() {
      // Cancelling first stops an already queued restart message from starting a second loop
      // alongside this one.
      this.cancelAnimations();
      this.goButton.startAnimation(this.scaleAnimation);
      this.goImage.setVisibility(View.INVISIBLE);
   }

   /**
    * Removing the pending restart message stops the repeating go animation loop; onPause relies
    * on this.
    */
   private void cancelAnimations() {
      this.scaleAnimation.cancel();
      this.fadeInAnimation.cancel();
      this.alphaAnimation.cancel();
      this.handler.cancelGoAnimationRestart();
   }

   private void updateUi() {
      this.wizardView.setVisibility(View.VISIBLE);
      // Case 1 falls through into case 2, so step 1 marks both rows as not done, while step 2
      // marks the enable row done and the select row not done.
      switch(this.step) {
      case 1:
         this.styleButton(this.enableKeyboardText, false);
      case 2:
         if(this.step == 2) {
            this.styleButton(this.enableKeyboardText, true);
         }

         this.styleButton(this.selectKeyboardText, false);
         break;
      // Every other step value lands here, including 3, 4 and 5. Non-pro users see both rows
      // marked done and then hidden, with the go button relabelled; pro users are sent straight to
      // SettingsActivity.
      default:
         if(!Application.prefs.getBoolean(Application.proKey, false)) {
            this.styleButton(this.enableKeyboardText, true);
            this.styleButton(this.selectKeyboardText, true);
            this.goButton.setText("Settings");
            this.enableKeyboardText.setVisibility(View.GONE);
            this.selectKeyboardText.setVisibility(View.GONE);
            return;
         }

         this.openSettings();
         break;
      }

   }

   /**
    * done picks the set icon on a grey background, otherwise the unset icon on blue; the text is
    * white either way.
    */
   private void styleButton(TextView textView, boolean done) {
      int iconRes;
      if(done) {
         iconRes = R.drawable.setup_wizard_ic_set;
      } else {
         iconRes = R.drawable.setup_wizard_ic_unset;
      }

      int backgroundRes;
      if(done) {
         backgroundRes = R.drawable.bg_rounded_grey;
      } else {
         backgroundRes = R.drawable.bg_rounded_blue;
      }

      textView.setBackgroundResource(backgroundRes);
      TextViewUtils.setCompoundDrawables(textView, this.getResources().getDrawable(iconRes), null, null, null);
      textView.setTextColor(Color.WHITE);
   }

   void showInputMethodPicker() {
      this.inputMethodManager.showInputMethodPicker();
      // The flag lets onWindowFocusChanged re-read the step once the picker closes and focus comes
      // back.
      this.waitingForReturn = true;
   }

   @Override
   public void onClick(View view) {
      // The step is re-read rather than taken from the field, so a click always acts on the
      // current system state.
      int setupStep = this.getSetupStep();
      if(setupStep == 1) {
         this.openInputMethodSettings();
         // Starts the 200 ms poll; when the input method becomes enabled, the handler calls
         // restartWizard to bring this screen back over the settings app.
         this.handler.scheduleStepOneCheck();
      } else if(setupStep == 2) {
         this.showInputMethodPicker();
      } else {
         this.openSettings();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The theme has to be set before super.onCreate and setContentView for the window to use it.
      this.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
      super.onCreate(savedInstanceState);
      this.inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
      // The handler must exist before getInitialStep runs, because getSetupStep uses it to cancel
      // polls.
      this.handler = new SetupWizardActivity.SetupWizardHandler(this, this.inputMethodManager);
      this.setContentView(R.layout.setup_wizard);
      this.wizardView = this.findViewById(R.id.setup_wizard);
      if(savedInstanceState == null) {
         this.step = this.getInitialStep();
      } else {
         // A recreated activity takes the step saved under the "step" key instead of re-querying
         // the system.
         this.step = savedInstanceState.getInt("step");
      }

      String appName = this.getResources().getString(this.getApplicationInfo().labelRes);

      for(int index = 0; index < appName.length(); ++index) {
         appName.charAt(index);
      }

      ((TextView)this.findViewById(R.id.app_name)).setText(appName);
      TextView appNameSub = (TextView)this.findViewById(R.id.app_name_sub);
      this.enableKeyboardText = (TextView)this.findViewById(R.id.enable_keyboard);
      this.enableKeyboardText.setText(this.getString(R.string.setup_wizard_enable_keyboard, new Object[]{appName}));
      this.selectKeyboardText = (TextView)this.findViewById(R.id.select_keyboard);
      this.selectKeyboardText.setText(this.getString(R.string.setup_wizard_select_keyboard, new Object[]{appName}));
      this.goLayout = (FrameLayout)this.findViewById(R.id.setup_go_layout);
      // The go area and both instruction rows share onClick, which acts on the live step whichever
      // of them is tapped.
      this.goLayout.setOnClickListener(this);
      this.enableKeyboardText.setOnClickListener(this);
      this.selectKeyboardText.setOnClickListener(this);
      this.goButton = (TextView)this.findViewById(R.id.setup_go);
      this.goImage = (ImageView)this.findViewById(R.id.setup_go_img);
      // Reads Application.prefs, which Application.onCreate assigns before any activity starts.
      if(!Application.prefs.getBoolean(Application.proKey, false)) {
         this.loadBannerAd();
      }

      this.setupAnimations();
   }

   @Override
   public void onPause() {
      super.onPause();
      this.cancelAnimations();
   }

   @Override
   protected void onRestart() {
      super.onRestart();
      // Coming back to a stopped activity re-reads the system state, except when the wizard opened
      // already complete (4 or 5).
      if(isValidStep(this.step)) {
         this.step = this.getSetupStep();
      }

   }

   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      this.step = savedInstanceState.getInt("step");
   }

   @Override
   protected void onResume() {
      super.onResume();
      // A step of 4 from getInitialStep becomes 5 at the first resume; updateUi sends both to its
      // default branch.
      if(this.step == 4) {
         this.step = 5;
      }

      // Restarted on every resume because onPause cancels it.
      this.startGoAnimation();
      this.updateUi();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("step", this.step);
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // The flag is cleared before the step is re-read, so only the first focus gain after leaving
      // triggers a refresh.
      if(hasFocus && this.waitingForReturn) {
         this.waitingForReturn = false;
         this.step = this.getSetupStep();
         this.updateUi();
      }

   }

   /**
    * Opens the system list of input methods, where the user enables this keyboard; onClick pairs
    * it with the step-one poll.
    */
   void openInputMethodSettings() {
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      this.startActivity(intent);
      this.waitingForReturn = true;
   }

   void restartWizard() {
      Intent intent = new Intent();
      intent.setClass(this, SetupWizardActivity.class);
      // With SINGLE_TOP and CLEAR_TOP, an existing wizard instance in the task is brought to the
      // top and reused rather than recreated.
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      this.startActivity(intent);
      this.waitingForReturn = true;
   }

   /**
    * Message 0 is the step-one poll and message 1 the go-animation restart; each cancel method
    * removes only its own message type.
    */
   private static final class SetupWizardHandler extends WeakOwnerHandler<SetupWizardActivity> {
      private final InputMethodManager inputMethodManager;

      public SetupWizardHandler(SetupWizardActivity activity, InputMethodManager inputMethodManager) {
         super(activity);
         this.inputMethodManager = inputMethodManager;
      }

      @Override
      public void handleMessage(Message message) {
         SetupWizardActivity activity = this.getOwner();
         // Messages that arrive once getOwner returns null are dropped.
         if(activity == null) {
            return;
         }
         switch(message.what) {
         case 0:
            // The poll stops by itself once the input method is enabled; otherwise it queues
            // another check 200 ms later, repeating until enabled or until getSetupStep cancels
            // it.
            if(ImeUtils.isImeEnabled(activity, this.inputMethodManager)) {
               activity.restartWizard();
               return;
            }

            this.scheduleStepOneCheck();
            return;
         case 1:
            activity.startGoAnimation();
            return;
         }
      }

      public void cancelGoAnimationRestart() {
         this.removeMessages(1);
      }

      public void cancelStepOneCheck() {
         this.removeMessages(0);
      }

      public void scheduleStepOneCheck() {
         this.sendMessageDelayed(this.obtainMessage(0), 200L);
      }

      public void scheduleGoAnimationRestart() {
         this.sendMessageDelayed(this.obtainMessage(1), 800L);
      }
   }
}
