/*
 * Tests the mod through ClientExample: id wiring, which health syncs queue labels and where, and
 * how frames move, draw and drop labels. The label list and the Minecraft instance are static, so
 * putBack resets everything a test can change.
 */
package net.syvalix.damagerender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;

import org.junit.After;
import org.junit.Test;

public class DamageRenderTest {
    private final Minecraft mc = Minecraft.m_91087_();
    private final ClientExample.Living entity = new ClientExample.Living(new Level(true));
    private final List<RenderHandler.DamageString> labels = RenderHandler.damageStringList;

    {
        // JUnit makes a new instance per test, so this sets the local player before each test.
        mc.f_91074_ = new ClientExample.Living(new Level(true));
    }

    @After
    public void putBack() {
        labels.clear();
        mc.f_91074_ = null;
        mc.paused = false;
        mc.tickDelta = 1;
        DamageRender.CONFIG.maxShowRender = new Config().maxShowRender;
    }

    private void assertLabels(String... damages) {
        assertEquals(List.of(damages), labels.stream().map(label -> label.damage).toList());
    }

    @Test
    public void modLoadsUnderOneIdWithItsMixin() throws Exception {
        String modId = DamageRender.class.getAnnotation(Mod.class).value();
        assertEquals(modId, RenderHandler.class.getAnnotation(Mod.EventBusSubscriber.class).modid());
        assertTrue(new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes()).contains("modId=\"" + modId));
        String mixins = new String(getClass().getResourceAsStream("/damagerender.mixins.json").readAllBytes());
        assertTrue(mixins.contains("\"net.syvalix.damagerender.mixins\"") && mixins.contains("[\"LivingEntityMixin\"]"));
    }

    @Test
    public void healthChangeQueuesSignedLabelAtEntityTop() throws Exception {
        entity.position = new Vec3(2, 0, 3);
        entity.sync(20);
        entity.sync(14.5F);
        entity.sync(14.5F);
        // The first sync on a fresh entity gives a positive 20.00, and the repeated 14.5 queues
        // nothing because health did not change.
        assertLabels("20.00", "-5.50");
        var loss = labels.get(1);
        // y is the entity's y of 0 plus its 1.8 height, so the label sits at its top.
        assertEquals(List.of(0xFF00FF00, 0xFFFF0000, 2F, 1.8F, 3F), List.of(labels.get(0).color, loss.color, loss.x, loss.y, loss.z));
    }

    @Test
    public void labelRules() throws Exception {
        new ClientExample.Living(new Level(false)).sync(20);
        entity.position = new Vec3(33, 0, 0);
        entity.sync(20);
        entity.position = new Vec3(0, 0, 0);
        entity.removed = true;
        entity.sync(10);
        entity.removed = false;
        entity.sync(9);
        // Server-side, far and removed entities queue nothing, yet the removed sync still set the
        // baseline to 10, so 9 gives -1.00 rather than -11.00.
        assertLabels("-1.00");
        DamageRender.CONFIG.maxShowRender = 2;
        entity.sync(7);
        entity.sync(4);
        mc.f_91074_ = null;
        entity.sync(1);
        // With a cap of 2, the 7 and 4 syncs push out -1.00, keeping the newest two; with no local
        // player, the sync to 1 queues nothing.
        assertLabels("-2.00", "-3.00");
    }

    @Test
    public void frameMovesAndDrawsEachLabelOnceThenDropsItWhenDone() throws Exception {
        entity.sync(20);
        entity.sync(10);
        entity.sync(15);
        labels.get(0).life = 0.25F;
        labels.get(1).x = 40;
        mc.tickDelta = 0.5F;
        PrintStream out = System.out;
        var drawn = new ByteArrayOutputStream();
        System.setOut(new PrintStream(drawn));
        ClientExample.frame();
        System.setOut(out);
        // The label given 0.25 life ran out at tick delta 0.5, and the label moved to x 40 was
        // dropped, leaving only 5.00.
        assertLabels("5.00");
        var label = labels.get(0);
        assertEquals(List.of(99.5F, 1.8F + 0.03F), List.of(label.life, label.y));
        // Three labels were queued and three lines printed, one per label, before the two spent
        // labels left the list.
        assertEquals(3, drawn.toString().lines().count());
        // 24 pixels wide, so drawn from x -12, turned half round and scaled by 0.04.
        assertTrue(drawn.toString().endsWith(String.format("5.00 #00FF00 at %.2f 1.99 %.2f%n", label.x + 0.48F, label.z)));
        // While paused, a frame leaves life unchanged; with no local player, the next frame
        // empties the list.
        mc.paused = true;
        ClientExample.frame();
        assertEquals(99.5F, label.life, 0);
        mc.f_91074_ = null;
        ClientExample.frame();
        assertLabels();
    }
}
