/*
 * Records standing-tree or log measurements into the WoodManager session, either typed in or read
 * from a Bluetooth caliper. onCreateView injects dependencies and binds views. onViewCreated fills
 * the form, builds the CaliperParser and the SmoothBluetooth link, and schedules the first
 * connection attempt. Bytes from the link feed the parser, whose onMeasured callback writes the
 * diameter and saves through the same countMeasurement path as the save button. Failures and
 * disconnects schedule retries with growing delays until maxConnectAttempts is reached, and a
 * successful connection resets the count.
 */
package pl.com.valtator.fcaliper.note;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.views.CustomFontTextView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.palaima.smoothbluetooth.Device;
import io.palaima.smoothbluetooth.SmoothBluetooth;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.Conversions;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.ThicknessType;
import pl.com.valtator.fcaliper.common.Unit;
import pl.com.valtator.fcaliper.common.Utils;
import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.fcaliper.common.reader.CaliperParser;
import pl.com.valtator.fcaliper.common.reader.MeasureListener;
import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.notebook.R;

public class MeasureFragment extends Fragment implements MeasureListener {

    /**
     * Upper bound on scheduled reconnections; connectAttempts counts up to it and only onConnected
     * resets it to 0. Because it is static and non-final, changing it affects every instance.
     */
    public static int maxConnectAttempts = 4;


    private CaliperParser caliperParser;
    /**
     * Holds the result of the last limit check in checkRegistrationAndInputs; true means saving is
     * blocked until registration.
     */
    private boolean registrationRequired = false;
    private int connectAttempts = 0;
    /**
     * Latest runnable posted by reconnectWithBackoff, kept so that onDestroy can remove it from
     * btStateimg's queue.
     */
    private Runnable reconnectTask;
    SmoothBluetooth.Listener bluetoothListener;
    SmoothBluetooth bluetooth;
    /**
     * The bound views below are assigned directly by MeasureFragment_ViewBinding, so they must
     * stay non-private.
     */
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.countMeasureTv)
    EditText countMeasureEt;
    @BindView(R.id.heightEt)
    EditText heightEt;
    @BindView(R.id.diameterEt)
    EditText diameterEt;
    @BindView(R.id.widthEt)
    EditText widthEt;
    @BindView(R.id.diameterTv)
    TextView diameterTv;
    @BindView(R.id.heightTv)
    TextView heightTv;
    @BindView(R.id.measure_count_tv)
    CustomFontTextView currentCountTv;
    @BindView(R.id.save)
    CustomFontTextView save;
    @BindView(R.id.spinnerType)
    AppCompatSpinner spinnerType;
    @BindView(R.id.spinnerSortiment)
    AppCompatSpinner spinnerSortiment;
    @BindView(R.id.bt_state_img)
    ImageView btStateimg;
    @BindView(R.id.widthLay)
    LinearLayout widthLay;
    @BindView(R.id.itemList)
    LinearLayout itemList;
    @BindView(R.id.devicesLay)
    ScrollView devicesLay;
    @BindView(R.id.waitLayout)
    FrameLayout waitLayout;
    @BindView(R.id.registerInfo)
    RelativeLayout registerInfo;
    /**
     * Assigned by MeasureFragment_MembersInjector when onCreateView calls NotApp.component.inject.
     */
    @Inject
    Bus bus;
    @Inject
    WoodManager measureSession;
    @Inject
    PrefsState woodDatabase;
    private MediaPlayer successSound;
    /**
     * Captured by fillForm; saveWood reads it to convert inch diameters for Roller sortiments.
     */
    private Unit unit;


    public MeasureFragment() {
        // Required empty public constructor
    }

    public static MeasureFragment newInstance() {
        MeasureFragment fragment = new MeasureFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens before inflation so that measureSession is ready when onViewCreated
        // fills the form.
        NotApp.component.inject(this);
        View view = inflater.inflate(R.layout.fragment_measure, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fillForm(true) needs both the bound views and the injected session, so it can only run
        // after onCreateView.
        fillForm(true);
        Utils.hideKeyboard(getActivity());
        // Created before setupBluetooth because onDataReceived forwards every byte to the
        // caliperParser.
        caliperParser = new CaliperParser(measureSession.getUnit(), this, false);
        setupBluetooth();
        // This first call raises connectAttempts from 0 to 1 and schedules tryConnection after 520
        // ms.
        reconnectWithBackoff();
        successSound = MediaPlayer.create(getContext(), R.raw.succes);
    }

    private void setupSpinners() {
        ArrayAdapter<String> adapterWoodType = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item, measureSession.listSpeciesNames());
        adapterWoodType.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerType.setAdapter(adapterWoodType);

        // The sortyment choices depend on the current measure type, so a type change requires
        // rebuilding them through fillForm(true).
        ArrayAdapter<String> adapterSortiment = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item, measureSession.listSortymentNames(measureSession.getMeasureType()));
        adapterSortiment.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerSortiment.setAdapter(adapterSortiment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events such as ChooseDeviceEvent reach this fragment only between onResume and
        // onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared and the pending reconnect removed before stop, so the delayed
        // task cannot call tryConnection afterwards.
        bluetooth.setListener(null);
        btStateimg.removeCallbacks(reconnectTask);
        bluetooth.stop();
        successSound.release();
        super.onDestroy();
    }

    @Subscribe
    public void onChooseDeviceReaction(ChooseDeviceEvent event) {
        // Storing the device lets onDevicesFound connect to it directly instead of listing devices
        // again.
        woodDatabase.device = event.device;
        devicesLay.setVisibility(View.GONE);
        itemList.removeAllViews();
        showWaitLayout();
        // The wait overlay stays visible until onConnected or onConnectionFailed hides it.
        bluetooth.tryConnection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for this request carries a height in the "Height" extra; a null extra leaves
        // the field unchanged.
        if (requestCode == 5867 && resultCode == Activity.RESULT_OK) {
            String value = data.getStringExtra("Height");
            if (value != null) heightEt.setText(value);
        }
        // 101 is the request code that onBluetoothNotEnabled uses, so enabling Bluetooth retries
        // the connection.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            bluetooth.tryConnection();
        }
    }

    //============================Bluetooth serial comunication===========================================================================================
    private void setupBluetooth() {
        bluetoothListener = new SmoothBluetooth.Listener() {
            @Override
            public void onBluetoothNotSupported() {
                Log.v("BT test", "not supported ");
            }

            @Override
            public void onBluetoothNotEnabled() {
                Log.v("BT test", "start enable");
                Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBluetooth, 101);
            }

            @Override
            public void onConnecting(Device device) {
                Log.v("BT test", "connecting: " + device.toString());
                btStateimg.setImageResource(R.mipmap.bt_search);
            }

            @Override
            public void onConnected(Device device) {
                Log.v("BT test", "connected");
                // Resetting the count gives a later disconnect the full retry series again,
                // starting at 520 ms.
                connectAttempts = 0;
                btStateimg.setImageResource(R.drawable.bt_enable);
                hideWaitLayout();
            }

            @Override
            public void onDisconnected() {
                Log.v("BT test", "disconnected");
                btStateimg.setImageResource(R.mipmap.bt_disabled);
                // A disconnect is retried only while connectAttempts is still below
                // maxConnectAttempts.
                reconnectWithBackoff();
            }

            @Override
            public void onConnectionFailed(Device device) {
                Log.v("BT test", "connection failed");
                // Failure shares the retry path; once the limit is reached, only the icon changes
                // and no further try is scheduled.
                reconnectWithBackoff();
                hideWaitLayout();
                btStateimg.setImageResource(R.mipmap.bt_disabled);
            }

            @Override
            public void onDiscoveryStarted() {
            }

            @Override
            public void onDiscoveryFinished() {
            }

            @Override
            public void onNoDevicesFound() {
                Log.v("BT test", "no devices found");

            }

            @Override
            public void onDevicesFound(List<Device> deviceList, SmoothBluetooth.ConnectionCallback connectionCallback) {
                Device dev = woodDatabase.device;
                if (dev != null) {
                    // A remembered device is connected at once, and the device list is not shown.
                    connectionCallback.connectTo(dev);
                } else {// No device chosen yet, let the user pick one
                    devicesLay.setVisibility(View.VISIBLE);
                    // Each found device becomes a BtItemView row; onChooseDeviceReaction and
                    // onClickSkipDevice clear these rows.
                    for (Device device : deviceList) {
                        BtItemView itemView = new BtItemView(getContext());
                        itemView.setDevice(device);
                        itemList.addView(itemView);
                    }
                }
            }

            @Override
            public void onDataReceived(int data) {
                Log.v("BT test", "received: " + data);
                // Every byte goes to the parser, which reports results back through this
                // fragment's MeasureListener methods.
                caliperParser.accept(data);
            }
        };

        // The listener is fixed at construction; onDestroy detaches it with setListener(null).
        bluetooth = new SmoothBluetooth(getContext(), SmoothBluetooth.ConnectionTo.OTHER_DEVICE, SmoothBluetooth.Connection.INSECURE, bluetoothListener);
    }

    private void reconnectWithBackoff() {
        // At the limit the call does nothing, and the icon keeps whatever state the caller set.
        if (connectAttempts < maxConnectAttempts) {
            connectAttempts = connectAttempts + 1;
            btStateimg.setImageResource(R.mipmap.bt_search);
            // Math.pow yields a double; the cast truncates it to whole milliseconds.
            long delay = (long) (500 + Math.pow(20, connectAttempts));
            // Posting on btStateimg runs the task on the main thread; the assignment keeps only
            // the newest runnable for onDestroy.
            btStateimg.postDelayed(reconnectTask = new Runnable() {
                @Override
                public void run() {
                    // The attempt is skipped if a connection was made in the meantime, for example
                    // after the user picked a device.
                    if (!bluetooth.isConnected()) {
                        bluetooth.tryConnection();
                    }
                }
            }, delay);
        }
    }

    private void showWaitLayout() {
        waitLayout.setVisibility(View.VISIBLE);
    }

    private void hideWaitLayout() {
        waitLayout.setVisibility(View.GONE);
    }

    //=======================Main frame=================================================================================================
    private void fillForm(boolean reload) {
        // The sortyment must be non-null for the reload path and for non-standing measure types,
        // which both dereference it.
        Sortyment sortyment = measureSession.getSelectedSortyment();
        // reload false keeps the user's spinner selection, which saveEditedBtn has just read into
        // the session.
        if (reload) {
            setupSpinners();
            Utils.selectSpinnerItem(spinnerType, measureSession.getSpecies());
            Utils.selectSpinnerItem(spinnerSortiment, sortyment.getName());
        }
        addressEt.setText(measureSession.getAreaCode());
        // Shows the next number; the user may overwrite it, and saveWood accepts the new number if
        // it is unused.
        countMeasureEt.setText(String.valueOf(measureSession.getNextNr()));
        unit = measureSession.getUnit();
        // Standing trees label the fields as height and DBH in the current unit without touching
        // widthLay. For logs, Roller shows a diameter and hides the width row; any other type
        // relabels the diameter field as height and shows the width row.
        if (measureSession.getMeasureType() == MeasureType.STANDING) {
            heightTv.setText(getString(R.string.height));
            diameterTv.setText(getString(R.string.dbh, unit.name().toLowerCase()));
        } else {
            if (sortyment.getThicknessType() == ThicknessType.Roller) {
                diameterTv.setText(getString(R.string.diam_unit, unit.name().toLowerCase()));
                widthLay.setVisibility(View.GONE);
            } else {
                diameterTv.setText(getString(R.string.height));
                widthLay.setVisibility(View.VISIBLE);
            }
        }

    }

    private String getTextOrNull(EditText editText) {
        String value = editText.getText().toString();
        // Only empty text becomes null; whitespace-only text is returned as it is.
        if (value.isEmpty()) return null;
        return value;
    }

    private boolean checkRegistrationAndInputs() {
        // The limit is checked before the fields, so when it is reached the overlay appears and
        // nothing is saved, even with blank inputs.
        registrationRequired = measureSession.isLimitReached(woodDatabase.registered);
        if (registrationRequired) {
            registerInfo.setVisibility(View.VISIBLE);
            return false;
        } else {
            String nrStr = getTextOrNull(countMeasureEt);
            String diametStr = getTextOrNull(diameterEt);
            String heightStr = getTextOrNull(heightEt);
            // Width is not checked here; saveWood requires it only for Block sortyments.
            if (nrStr == null || diametStr == null || heightStr == null) {
                showMessageRes(R.string.check_data);
                return false;
            }
            return saveWood(nrStr, diametStr, heightStr);
        }
    }

    private boolean saveWood(String nrStr, String diametStr, String heightStr) {
        Float height = Float.valueOf(heightStr);
        Float diam = Float.valueOf(diametStr);
        Wood wood;
        Sortyment sortyment = measureSession.selectedSortyment;
        // Zero or negative height or diameter is rejected before any Wood field is set.
        if (height <= 0 || diam <= 0) {
            showMessageRes(R.string.check_data);
            return false;
        }
        wood = new Wood();
        wood.setAreaCode(addressEt.getText().toString());
        wood.setSpecies(measureSession.getSpecies());
        wood.setSortyment(sortyment.getName());
        Integer nr = Integer.valueOf(nrStr);
        // A number already used in the area is rejected; a different free number moves the
        // session's numbering to it.
        if (measureSession.woodExists(nr)) {
            showMessage("That nr already exist for this area code");
            return false;
        } else if (nr != measureSession.getNextNr()) {
            measureSession.setNr(nr);
        }
        wood.setNr(nr);
        // Thickness comes from calculateWeight with the values as entered; width is then scaled by
        // 100, so 0.25 is stored as 25.
        if (sortyment.getThicknessType() == ThicknessType.Block) { // Block sortiments also need the width
            String widthStr = getTextOrNull(widthEt);
            if (widthStr == null) {
                showMessageRes(R.string.check_data);
                return false;
            }
            Float width = Float.valueOf(widthStr);
            if (width <= 0) {
                showMessageRes(R.string.check_data);
                return false;
            }
            wood.setThickness(Utils.calculateWeight(height, width, diam));
            wood.setWidth(width * 100); //Save as cm
            // Scaling happens after calculateWeight, so the weight uses the unscaled diameter.
            diam = diam * 100; // save in cm always
        }
        // Roller diameters in inches become cm through CM_PER_INCH before calculateVolume, with no
        // ×100. Types other than Block and Roller leave the thickness unset.
        if (sortyment.getThicknessType() == ThicknessType.Roller) {
            if (unit == Unit.CAL) diam = diam * Conversions.CM_PER_INCH;
            wood.setThickness(Utils.calculateVolume(diam, height));
        }
        wood.setDiameter(diam);
        // An entered height of 2.5 is stored as 250.
        wood.setHeight(height * 100); // always save in cm
        wood.setCreatedAt(new Date());
        measureSession.addWood(wood);
        // assignNr records the used number and returns the one displayed for the next entry.
        countMeasureEt.setText(String.valueOf(measureSession.assignNr(nr))); // assign and set next nr
        return true;
    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void showMessageRes(int messageRes) {
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFrame(String frame) {

    }

    @Override
    public void onEmptyFrame() {
        // An empty frame from the caliper is reported to the user as an accepted configuration.
        Toast.makeText(getContext(), getString(R.string.configuration_accepted), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMeasured(float measured) {
        // The reading is saved at once with the current height and number fields; if validation
        // fails, the value stays in the field.
        diameterEt.setText(String.valueOf(measured));
        countMeasurement();
    }


    //=======================================================================================================

    @OnClick
    public void onClick(View view) {
        // Both the save and saveEditedBtn views are routed here by the binding; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.save:
                countMeasurement();
                break;
            case R.id.saveEditedBtn:
                String areaCodeValue = addressEt.getText().toString();
                if (areaCodeValue.isEmpty()) {
                    showMessageRes(R.string.check_data);
                    break;
                }
                measureSession.areaCode = areaCodeValue;
                // The session takes the current spinner choices; fillForm(false) then updates the
                // labels and width row without rebuilding the spinners.
                measureSession.selectSortyment(spinnerSortiment.getSelectedItem().toString());
                measureSession.species = spinnerType.getSelectedItem().toString();
                fillForm(false);
                showMessageRes(R.string.saved);
                break;
        }
    }

    private void countMeasurement() {
        // The counter and the sound change only after a successful save.
        if (checkRegistrationAndInputs()) {
            // The counter text must parse as an integer; it grows by one per saved record.
            int count = Integer.valueOf(currentCountTv.getText().toString());
            currentCountTv.setText(String.valueOf(count + 1));
            // Rewinding lets the sound restart from the beginning when saves follow each other
            // quickly.
            successSound.seekTo(0);
            successSound.start();
        }
    }

    @OnClick
    public void onClickSkipDevice() {
        // Hides the device list without connecting to any device.
        devicesLay.setVisibility(View.GONE);
        itemList.removeAllViews();
    }

    @OnClick
    public void onClickHideRegister() {
        // The next save checks the limit again and shows the overlay once more if it is still
        // reached.
        registerInfo.setVisibility(View.GONE);
    }
}
