/*
 * Runs the tutorial: a ViewPager with one SlideFragment per entry of PAGES, and a button that
 * moves to the next page. After the last page the button starts LoginActivity and finishes this
 * activity. PAGES is shared with SlideFragment, so adding a string id adds a page and updates the
 * counter in one place.
 */
package pl.com.valtator.fcaliper.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import pl.com.valtator.notebook.R;

/**
 * Shown on the first launch: a few pages about the app, then the login screen.
 */
public class TutorialActivity extends AppCompatActivity {

    /**
     * The order of the string ids sets the page order. The array's length is both the pager's page
     * count and the bound the Next button checks.
     */
    static final int[] PAGES = {R.string.tutorial_1, R.string.tutorial_2, R.string.tutorial_3};

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        viewPager = findViewById(R.id.viewPager);
        // FragmentPagerAdapter calls getItem only when it has no fragment for a position yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SlideFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }
        });
        Button nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three pages, a click on page 0 or 1 gives next as 1 or 2 and the pager
                // advances. On page 2 next is 3, which is not below the length, so the login
                // screen opens.
                int next = viewPager.getCurrentItem() + 1;
                if (next < PAGES.length) {
                    viewPager.setCurrentItem(next);
                } else {
                    startActivity(new Intent(TutorialActivity.this, LoginActivity.class));
                    // Finishing removes the tutorial, so Back from the login screen does not
                    // return to it.
                    finish();
                }
            }
        });
    }
}
