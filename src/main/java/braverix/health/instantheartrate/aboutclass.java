/*
 * About screen: it hides the window title, loads the about layout, sets the heading in a font from
 * assets and gives each control its own click listener class, each of which receives this
 * activity. The back key closes the screen.
 */
package braverix.health.instantheartrate;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class aboutclass extends Activity {
    Button helpButton;
    ImageView facebookIcon;
    Button rateButton;
    Button feedbackButton;
    Button facebookPageButton;
    Button twitterButton;
    Button shareButton;
    Button websiteButton;
    Typeface headFont;
    LinearLayout logoLayout;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must be called before setContentView, or Android throws an
            // exception.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.about_us);
            // The title bar was removed above, so this title is never shown in one.
            setTitle("About Us");
            TextView headingView = (TextView) findViewById(R.id.head);

            // The font is loaded from the root of assets. A missing file throws, and nothing here
            // catches it, so onCreate fails.
            headFont = Typeface.createFromAsset(getAssets(), "trench100free.otf");
            headingView.setTypeface(headFont);

            facebookIcon=(ImageView)findViewById(R.id.facebook);
            shareButton=(Button)findViewById(R.id.share);
            helpButton=(Button)findViewById(R.id.help);
            rateButton=(Button)findViewById(R.id.rate);
            feedbackButton=(Button)findViewById(R.id.feedback);
            facebookPageButton=(Button)findViewById(R.id.facebookigost);
            twitterButton=(Button)findViewById(R.id.twitter);
            websiteButton=(Button)findViewById(R.id.website);
            logoLayout=(LinearLayout)findViewById(R.id.aboutlogo);
            
            logoLayout.setOnClickListener(new AboutLogoClickListener(this));
            
            facebookIcon.setOnClickListener(new AboutFacebookClickListener(this));

            rateButton.setOnClickListener(new AboutRateClickListener(this));

            helpButton.setOnClickListener(new AboutMenuItem1Listener(this));

            feedbackButton.setOnClickListener(new FeedbackEmailListener(this));


            websiteButton.setOnClickListener(new AboutWebsiteClickListener(this));
            twitterButton.setOnClickListener(new AboutTwitterClickListener(this));
            facebookPageButton.setOnClickListener(new AboutFacebookPageClickListener(this));
            shareButton.setOnClickListener(new AboutShareClickListener(this));
        }
        
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) 
        { if (keyCode == KeyEvent.KEYCODE_BACK)
          { finish();
             // Returning true consumes the back key, so the default back handling does not run;
             // finish only closes this screen and opens nothing else.
             return true;
          }
           // Every other key gets the default handling.
           return super.onKeyDown(keyCode, event);
        }    
    
}
