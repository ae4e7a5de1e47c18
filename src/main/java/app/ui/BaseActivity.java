/*
 * Base screen for activities that share a toolbar layout. onCreate sets activity_base as the
 * content, installs its Toolbar as the action bar, then inflates the subclass's layout into the
 * content FrameLayout. The home button closes the screen.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sensorsdata.analytics.android.assistant.R;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FrameLayout view = findViewById(R.id.content_view);
        LayoutInflater.from(this).inflate(getLayoutResId(), view);
    }

    /**
     * Subclasses return the layout to place in the content frame; it is read during onCreate.
     */
    public abstract int getLayoutResId();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The event still passes to the superclass after finish.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
