/*
 * Shows a menu of six formula buttons and hands the chosen one to VistaFormula. Each click writes
 * a number from 2 to 7 into selectedFormula, puts it in an Intent under the key "idkey" and starts
 * VistaFormula, whose switch on that key picks the drawable to show. Before any click, onCreate
 * sets up the action bar, starts loading the banner ad and gives the title and all six buttons the
 * cambria font from assets. onResume and onDestroy pass the activity lifecycle on to the banner.
 */
package com.veldanix.derivadasformulario;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

public class Formulario extends AppCompatActivity {

    public Button formButton1, formButton2, formButton3, formButton4, formButton5, formButton6;
    public TextView titleView;
    /**
     * Holds the last id chosen here; the starting 0 is never sent, because every listener sets a
     * value from 2 to 7 before it starts VistaFormula.
     */
    public int selectedFormula = 0;


    /**
     * The banner is found in onCreate and used again in onResume and onDestroy, which check it for
     * null before calling it.
     */
    public AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario);

        //personaliza ActionBar
        ActionBar actionBar = getSupportActionBar();
        //mostrar
        actionBar.setDisplayHomeAsUpEnabled(true);
        //establecer icono
        actionBar.setIcon(R.mipmap.ic_launcher);


        //Obtener aviso publicitario desde ID en layaout activity_formulario
        mAdView = (AdView) findViewById(R.id.ad_view2);
        // The builder gathers the options, and build() then turns them into the AdRequest passed
        // to loadAd.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        //registrar dispositivo de prueba
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();
        mAdView.loadAd(adRequest);

        //Definir elementos como botones y texto
        formButton1 = (Button) findViewById(R.id.form1);
        formButton2 = (Button) findViewById(R.id.form2);
        formButton3 = (Button) findViewById(R.id.form3);
        formButton4 = (Button) findViewById(R.id.form4);
        formButton5 = (Button) findViewById(R.id.form5);
        formButton6 = (Button) findViewById(R.id.form6);
        titleView = (TextView) findViewById(R.id.tv_titulo2);

        //Crear fuente para textos
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/cambria.ttf");
        // One Typeface loaded from the assets folder is shared by the title and all six buttons,
        // so the font file is read only once.
        titleView.setTypeface(font);
        formButton1.setTypeface(font);
        formButton2.setTypeface(font);
        formButton3.setTypeface(font);
        formButton4.setTypeface(font);
        formButton5.setTypeface(font);
        formButton6.setTypeface(font);

        // Open "VistaFormula" activity
        formButton1.setOnClickListener(new View.OnClickListener() {
            // Button 1 sends 2, which VistaFormula shows as the constante drawable.
            @Override
            public void onClick(View v) {
                // this way of assigning the id/code associated with the button to a variable for
                // jump to "VistaFormula" activity
                selectedFormula = 2;
                //Obtener content para visualización individual
                Intent intent = new Intent(getApplicationContext(), VistaFormula.class);
                //Pasar id seleccionado en el keyword "idkey"
                intent.putExtra("idkey", selectedFormula);
                startActivity(intent);
            }
        });


        formButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each following button sends one more: button 2 sends 3 (identidad), 3 sends 4
                // (potenciales), 4 sends 5 (exponenciales), 5 sends 6 (logaritmicas) and 6 sends 7
                // (trigonometricas), matching the cases in VistaFormula's switch.
                selectedFormula = 3;
                Intent intent = new Intent(getApplicationContext(), VistaFormula.class);
                // The key must match the one VistaFormula reads with getInt; under any other key
                // it would read 0, which no case of its switch matches.
                intent.putExtra("idkey", selectedFormula);
                startActivity(intent);
            }
        });

        formButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFormula = 4;
                Intent intent = new Intent(getApplicationContext(), VistaFormula.class);
                intent.putExtra("idkey", selectedFormula);
                startActivity(intent);
            }
        });

        formButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFormula = 5;
                Intent intent = new Intent(getApplicationContext(), VistaFormula.class);
                intent.putExtra("idkey", selectedFormula);
                startActivity(intent);
            }
        });

        formButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFormula = 6;
                Intent intent = new Intent(getApplicationContext(), VistaFormula.class);
                intent.putExtra("idkey", selectedFormula);
                startActivity(intent);
            }
        });

        formButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFormula = 7;
                Intent intent = new Intent(getApplicationContext(), VistaFormula.class);
                intent.putExtra("idkey", selectedFormula);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        // The banner is released before super.onDestroy tears the activity down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // super.onResume runs first, and then the banner resumes.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

}
