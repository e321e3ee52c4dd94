/*
 * Shows one tutorial page, chosen by the position stored in its arguments. The text comes from
 * TutorialActivity.PAGES at that position, and the page counter uses the length of the same array.
 * Page content therefore stays in step with the pager's count.
 */
package pl.com.valtator.fcaliper.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.com.valtator.notebook.R;

/**
 * One tutorial page: its number and its text.
 */
public class SlideFragment extends Fragment {

    @BindView(R.id.countTv)
    TextView countTv;

    @BindView(R.id.infoTV)
    TextView infoTV;

    /**
     * The position goes into the arguments bundle rather than a field, so it survives when the
     * system recreates the fragment.
     */
    public static SlideFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        SlideFragment fragment = new SlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide, container, false);
        ButterKnife.bind(this, view);
        int position = getArguments().getInt("position");
        // The counter is one-based. With three pages, position 0 passes 1 and 3 to the page_count
        // format.
        countTv.setText(getString(R.string.page_count, position + 1, TutorialActivity.PAGES.length));
        // position must lie in 0 to PAGES.length minus 1, or the array lookup throws.
        infoTV.setText(TutorialActivity.PAGES[position]);
        return view;
    }
}
