/*
 * Start screen that leads to the formula images. On create it asks for write access to external
 * storage if that is not yet granted and starts the banner ad. It then makes the DerivadasData
 * folder there or, when the folder already exists, shows a welcome toast, and gives the title and
 * both buttons the cambria font. The first button opens VistaFormula with id 1 under "idkey"; the
 * second opens the Formulario menu, which sends ids 2 to 7. VistaFormula later writes the PNGs it
 * shares into the same folder.
 */
package com.veldanix.derivadasformulario;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    public Button elementButton1, elementButton2;
    public TextView titleView;
    /**
     * Only ever set to 1 here, the id that VistaFormula maps to the propiedades drawable.
     */
    public int selectedFormula = 0;

    public AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //personaliza ActionBar
        ActionBar actionBar = getSupportActionBar();
        // Habilitar ActionBar nativoUp mostrar flecha
        actionBar.setDisplayHomeAsUpEnabled(true);
        //Definir icono que aparecerá al lado del título
        actionBar.setIcon(R.mipmap.ic_launcher);

        //Lógica para solicitar permiso WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // si se debe mostrar una explicación, se solicita el permiso también aquí
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
            // Request code 0 is not read back: onRequestPermissionsResult looks only at the first
            // grant result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }

        mAdView = (AdView) findViewById(R.id.ad_view1);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        //registrar dispositivo de prueba
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();
        mAdView.loadAd(adRequest);
        // The path is built by joining the storage root with "/DerivadasData";
        // onRequestPermissionsResult and VistaFormula build the same path.
        File dir = new File(Environment.getExternalStorageDirectory() + "/DerivadasData");
        // isDirectory is false both when nothing is there and when a plain file has that name.
        // mkdir makes just this one level and its result is not used, so the toast appears only on
        // a launch that finds the folder already present.
        if (!dir.isDirectory()) {
            dir.mkdir();
        } else {
            Toast.makeText(getApplicationContext(), "BIENVENIDO", Toast.LENGTH_SHORT).show();

        }

        //definir elementos
        elementButton1 = (Button) findViewById(R.id.elemento1);
        elementButton2 = (Button) findViewById(R.id.elemento2);
        titleView = (TextView) findViewById(R.id.tv_titulo1);
        // Crear fuente
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/cambria.ttf");
        titleView.setTypeface(font);
        elementButton1.setTypeface(font);
        elementButton2.setTypeface(font);

        // Abrir actividad "VistaFormula"
        elementButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFormula = 1;
                Intent intent = new Intent(getApplicationContext(), VistaFormula.class);
                intent.putExtra("idkey", selectedFormula);
                startActivity(intent);
            }
        });
        elementButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extra is sent, because Formulario chooses the id itself when one of its
                // buttons is pressed.
                Intent intent = new Intent(getApplicationContext(), Formulario.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the banner before super.onDestroy tears the activity down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Before the grant the folder may not have been made, so it is made once storage is granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new File(Environment.getExternalStorageDirectory() + "/DerivadasData").mkdir();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

}
