package com.example.appsbit.appsbit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

/**
 * Launcher screen: its button opens BookList, and Back asks QuitDialog whether to quit.
 */
public class MainMenu extends ActionBarActivity {

    private static final int QUIT_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        findViewById(R.id.btn_chapters).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, BookList.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, QuitDialog.class), QUIT_REQUEST);
    }

    /**
     * QuitDialog answers RESULT_OK once the user has rated; only then does the app close.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QUIT_REQUEST && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
