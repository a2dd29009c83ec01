package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.AppTest;
import com.evlato.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessagesActivityTest extends AppTest {

    @Test
    public void allVehiclesAlertsFromMainPageInWithoutMap() {
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_alerts).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), open.getComponent().getClassName());

        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, open).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // User 1 has 9 alerts: a page of 5, then the rest when the list nears its end.
        waitFor(() -> list.getAdapter().getItemCount() == 9 && messages.page == 2);
        assertEquals(View.GONE, messages.binding.line.getVisibility());
    }
}
