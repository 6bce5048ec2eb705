import static org.junit.Assert.*;

import org.junit.Test;

/** Day 7's inspection: under recipe level 3 the inspector's texts run (2-5) and cost the rating 50 points, here its
 *  one star. */
public class RatingCheckTest
{
   @Test
   public void underLevelThreeTheInspectorTakesAStar() throws Exception
   {
      Emulator.startToMainMenu("cheat: on");
      Emulator.continueOnDay(7);                      // recipe level 1
      Emulator.press('5', '3');                       // the day's message; the cheat: a star, 1/45
      assertEquals(ResourceLoader.getString(2), GameCanvas2.textLines[0]);
      // 5 until dialogOn is cleared, with at most 20 presses.
      for (int i = 0; i < 20 && GameCanvas2.dialogOn == 1; i++)
         Emulator.press('5');
      assertEquals(ResourceLoader.getString(5), GameCanvas2.textLines[0]);
      // After the inspector's loss, no star is left and 45 rating points remain.
      assertEquals(0, GameCanvas2.starRating);
      assertEquals(45, GameCanvas2.ratingPoints);
      assertEquals(4, GameCanvas2.screenState);
   }
}
