package pl.com.valtator.fcaliper.note;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.notebook.R;

/**
 * Lets the user choose standing or lying wood before the note screen opens.
 */
public class GeneralOptionsFragment extends Fragment {

    @Inject
    WoodManager woodManager;

    @OnClick
    public void standingWoodAction() {
        // The measure type is stored before the next screen starts, so that screen reads the
        // chosen type.
        woodManager.setMeasureType(MeasureType.STANDING);
        NoteActivity.start(getContext());
    }

    @OnClick
    public void lyingWoodAction() {
        woodManager.setMeasureType(MeasureType.LYING);
        NoteActivity.start(getContext());
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment GeneralOptionsFragment.
     */
    public static GeneralOptionsFragment newInstance() {
        GeneralOptionsFragment fragment = new GeneralOptionsFragment();
        // The fragment takes no arguments; the empty bundle only makes getArguments non-null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_options, container, false);
        ButterKnife.bind(this, view);
        // woodManager is injected here, before the view is returned, so it is set before any
        // button can be clicked.
        NotApp.component.inject(this);
        return view;
    }

}
