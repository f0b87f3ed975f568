package Automate;

import Regex.RegEx;

import java.util.ArrayList;

/**
 * Description : Cette classe implante les états des différents d’automates .
 *
 */


public class State {
	/**
	 * equals compares only this field. Flags and transitions play no part in state identity.
	 */
	private  int identifiant;
	private  ArrayList<Transition> maListeTransitions ;
	private  boolean estInitial;
	private  boolean estFinale;
	
	
	/**
	 * Represente le constructeur de notre état.
	 * @param identifiant represente l'identifiant de l'état de l'automate
	 * @param estInitial represente si l'état est un état initial ou non.
	 * @param estFinale represente si l'état est un état final.
	 */
	
	public State(int identifiant,Boolean estInitial, boolean estFinale)
	{
		this.identifiant=identifiant;
		this.estInitial=estInitial;
		this.estFinale=estFinale;
		this.maListeTransitions = new ArrayList<>();
	} 
	
	
	/**
	 * Cette méthode permet de renvoyer l'identifiant de cette état.
	 * @return renvoyer l'identifiant de l'état.
	 */
	public int getId()
	{
		return this.identifiant;
	}
	
	
	/**
	 * Cette méthode renvoi true si l'état est initial, sinon le contraire.
	 * @return renvoyer si oui ou non l'etat est initial.
	 */
	public boolean getInit()
	{
		return this.estInitial;
	}
	
	/**
	 * Cette méthode renvoi true si l'état est final.à
	 * @return renvoyer si oui ou non l'etat est final.
	 */
	public boolean getFinal()
	{
		return this.estFinale;
	}
	
	
	/**
	 * Permet de recuperer la liste des transitions d'un états.
	 * @return cette liste de transtions.
	 */
	public ArrayList<Transition> getTransition()
	{
		// Returns the live list, not a copy. Callers in Automate_2 add and remove transitions
		// through it.
		return this.maListeTransitions;
	}
	
	
	/**
	 * Permet d'initialiser l'indetifiant de l'état .
	 * @param l'id de l'état.
	 */
	public void setId(int id)
	{
		this.identifiant=id ;
	}
	
	
	/**
	 * Permet de modifier l'état en état initial.
	 * @param vari vrai pour le cas ou il s'agit d'un état initial sinon le contraire .
	 */
	public void setInit(boolean vari)
	{
		this.estInitial = vari ;
	}
	
	
	/**
	 * Permet de modifier l'état en état final .
	 * @param vari vrai pour le cas ou il s'agit d'un état final sinon false.
	 */
	public void setFinal(boolean vari) {
		this.estFinale = vari ;
		
	}
	
	
	/**
	 * Permet de modifier la liste de transition d'un état.
	 * @param t la liste de transition de l'état.
	 */
	public void setTransitions(ArrayList<Transition> t)
	{
		// Stores the caller's list itself, so the caller and this state share it from then on.
		this.maListeTransitions = t;
	}
	
	
	/**
	 * Cette méthode permet d'ajouter une transition à l'état .
	 * @param l'id de la transition.
	 * @param l'etat en destination.
	 */
	public void addTransition(int id, State st)
	{
		this.maListeTransitions.add(new Transition(id,st));
	}
	
	
	/**
	 * Cette méthode permet d'avoir une affichage en String de l'état.
	 */
	public String toString()
	{
		return  "State :: [ id : " + this.identifiant + " , Initial : " + this.estInitial + " , Final : " + this.estFinale + "]"; 
	}
	
	
	/**
	 * Cette méthode permet de remplacer une transition ayant l'id donné en paramètre.
	 * @param id de la transition à remplacer.
	 * @param st l'état en remplacement.
	 */
	public void remplaceTransition(int id , State st)
	{
		// Retargets every transition with this label, not just the first one.
		for(Transition t : this.maListeTransitions)
		{
			if(t.getId()==id)
			{
				t.setState(st);
			}
		}
	}
	
	
	/**
	 * Permet de supprimer la transition si elle existe.
	 * @param id de la transition à supprimer.
	 */
	public void removeTransition(int id)
	{
		this.maListeTransitions.removeIf(t -> t.getId() == id);
	}
	
	
	/**
	 * Cette méthode permet de vérifier si deux états sont identiques ou non.
	 * @param est comparé avec l'objet entré en parametre.
	 */
	public boolean equals(Object obj)
	{
		
		// Casts without a type check. A non-State argument throws ClassCastException, and null
		// throws NullPointerException.
		if(this.identifiant == ((State)obj).getId())
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * Cette méthode permet de trouver touts les états lier à celui appliquer.
	 * @param l'id de l'état à vérifier.
	 * @return le tableau contenant tout les états suivant.
	 */
	public ArrayList<State> getProchainStates(int p)
	{
		ArrayList<State> maListe = new ArrayList<>();
		for( Transition t : this.maListeTransitions)
		{
		
			
			// Targets are deduplicated by id through State.equals, so each next state is listed
			// once. A DOT transition takes any character.
			if((t.getId() == p || t.getId() == RegEx.DOT) && !maListe.contains(t.getState()))
			{
				maListe.add(t.getState());
			}
		}
		return maListe ;
	}
	
}
