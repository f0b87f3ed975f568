package Automate;

/**
 * Description : Implante la notion de transition d’un état vers un autre état .
 *
 */

public class Transition {
    /**
     * The label: -1 for epsilon, -2 printed as *, and otherwise a character code.
     */
    private int id;
    private State state;
    
    
    /**
     * Constructeur définissant l'identifiant et l'état d'arivé
     * @param id l'identifiant cible
     * @param state l'état cible
     */
    public Transition(int id, State state)
    {
    	this.id=id ;
    	this.state=state;
    }
    
    /**
     * Cette méthode permet de recuperer l'identifiant d'une transition
     * @return la valeur entière equivalent à l'identifiant de la transition
     */
    public int getId()
    {
        return this.id;

    }
    /**
     * Cette méthode permet de recuperer la destination d'une transition
     * @return État vers lequel on arrive en sortant 
     */
    public State getState()
    {    
       return this.state;
    
    }
    
    /**
     * Cette méthode permet d'attribuer une valeur à l'indetifiant de la transition
     * @param valeur entière devant être l'identifiant de la transition
     */
    public void setId(int id)
    {
    	this.id= id ;
    	
    }
   
    /**
     * Cette méthode permet de modifier l'état cible de la transition.
     * @param st état cible
     */
    public void setState(State st)
    {
    	this.state=st;
    }
    
    /**
     * Cette méthode renvoie une représentation textuelle de la transition.
     * @return une chaine de caractère comprenant l'identifiant de la transition ainsi que son état cible. 
     */
    public String toString()
    {
        return "Transition :: [ id :" + this.id + " state : " + this.state + "]";

    }
    
    /**
     * Cette méthode réécrit la méthode equals de la classe Object
     * @return un booléen vrai si deux objet sont réellement égaux
     */
    public boolean equals(Object obj)
    {
    	// The label must match and the target must be the same object. State.equals is not used
    	// here, so two states with equal ids still count as different targets. A non-Transition
    	// argument throws ClassCastException.
    	if(this.id == ((Transition) obj).getId() && this.state==((Transition) obj).getState())
    	{
    		return true;
    	}
    	return false;
    }
    

}
