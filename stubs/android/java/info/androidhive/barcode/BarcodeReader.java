// Stand-in for the barcode-reader library, which no registry here serves. The camera is a device,
// so this fragment takes the code's text from a text field and a Scan button instead.
package info.androidhive.barcode;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

public class BarcodeReader extends Fragment {

    private BarcodeReaderListener mListener;
    private ToneGenerator mToneGenerator;

    /**
     * Only onScanned and onScanError are ever called in this stub; the library also calls
     * onCameraPermissionDenied when the camera permission is refused, and nothing here calls it,
     * onScannedMultiple or onBitmapScanned.
     */
    public interface BarcodeReaderListener {
        void onScanned(Barcode barcode);

        void onScannedMultiple(List<Barcode> barcodes);

        void onBitmapScanned(SparseArray<Barcode> sparseArray);

        void onScanError(String errorMessage);

        void onCameraPermissionDenied();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BarcodeReaderListener) {
            mListener = (BarcodeReaderListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText codeText = new EditText(getContext());
        codeText.setId(View.generateViewId());
        codeText.setHint("QR code text");
        codeText.setSingleLine(true);

        Button scanButton = new Button(getContext());
        scanButton.setId(View.generateViewId());
        scanButton.setText("Scan");
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = codeText.getText().toString().trim();
                if (mListener == null) {
                    return;
                }
                if (text.isEmpty()) {
                    mListener.onScanError("No QR code text entered");
                    return;
                }
                // Only the format, value format and the two values are set here; a barcode found
                // by the real camera detector also carries its corner points, which stay unset.
                Barcode barcode = new Barcode();
                barcode.format = Barcode.QR_CODE;
                barcode.valueFormat = Barcode.TEXT;
                barcode.rawValue = text;
                barcode.displayValue = text;
                mListener.onScanned(barcode);
            }
        });

        layout.addView(codeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(scanButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Short beep on the notification stream. A device or test host without audio only logs it.
     */
    public void playBeep() {
        try {
            if (mToneGenerator == null) {
                mToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            }
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException e) {
            Log.w("BarcodeReader", "Beep not played", e);
        }
    }

    @Override
    public void onDestroy() {
        if (mToneGenerator != null) {
            mToneGenerator.release();
            mToneGenerator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
